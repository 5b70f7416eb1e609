/*
 * Builds a gift message row whose text contains the gift's icon. Binding clears the row and starts
 * a Fresco decode of the icon scaled to 12dp. Only when a bitmap arrives on the UI thread does
 * setMsg build the text, color its parts and replace the "[gift]" marker with the bitmap. boundMsg
 * records the latest message, so a decode that finishes after the holder was rebound is dropped.
 */
package com.ixrorel.app.adapter.room.msg

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.room.bean.msg.MsgGiftBean
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.basic.utils.UIUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * 房间消息
 * 礼物
 */
class H20306Holder(val binding: ItemRoomMessageBinding) :
    BViewHolder(binding.root) {

    companion object {
        private const val TAG = "H20306Holder"
    }

    init {
        binding.tvMsg.setBackgroundResource(
            R.drawable.shape_room_msg_bg
        )
    }

    private val imagePipeline by lazy {
        Fresco.getImagePipeline()
    }

    /**
     * Runs subscriber callbacks on the UI thread, immediately if already on it, so setMsg can set
     * the TextView directly.
     */
    private val executor by lazy {
        UiThreadImmediateExecutorService.getInstance()
    }

    /**
     * Icon edge in pixels, used as both width and height of the decode request.
     */
    private val size by lazy {
        UIUtils.dp2px(binding.root.context, 12)
    }

    /**
     * The message last bound; the decode callback compares it by identity.
     */
    private var boundMsg: MsgGiftBean? = null

    /**
     * Text is set only after the gift icon decodes; on failure or a null bitmap the row stays
     * empty.
     */
    override fun onBindViewHolder(msg: MsgTextBean) {
        val message = msg.content as? MsgGiftBean ?: return
        boundMsg = message
        // Clears the previous message's text while the icon loads.
        binding.tvMsg.text = ""
        val dataSource: BaseBitmapDataSubscriber = object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // If the holder was rebound before this decode finished, boundMsg points to
                // another message and this result is ignored.
                if (bitmap != null && boundMsg === message) {
                    setMsg(message, bitmap)
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {

            }
        }
        imagePipeline.fetchDecodedImage(
            ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(message.gift?.icon))
                .setResizeOptions(
                    ResizeOptions(size, size)
                )
                .build(),
            binding.root.context
        ).subscribe(
            dataSource,
            executor
        )
    }

    /**
     * 转换成文本
     */
    fun setMsg(message: MsgGiftBean, bitmap: Bitmap) {
        val from = message.from?.displayName ?: "匿名用户"
        val to = message.to?.displayName ?: "嘉宾"
        val giftName = message.gift?.name
        // Clears these badges on the bean itself, so createMsp can add at most the [v] and
        // [lave_user] icons.
        message.from?.ranking = 0
        message.from?.isAdmin = false
        val string: SpannableString
        // 是否是魔术帽赠送的礼物
        if (message.gift?.source == 3) {
            string = createMsp(
                message.from,
                null,
                "$from 通过魔术帽送给 $to $giftName [gift] x${message.gift?.count}"
            )
            setUpMagicGiftMsp(string, from, to)
        } else {
            string = createMsp(
                message.from,
                null,
                "$from 为 $to 送出 $giftName [gift] x${message.gift?.count}"
            )
            setUpOrdinaryGiftMsp(string, from, to)
        }
        // 添加礼物图片
        val giftIndex = string.indexOf("[gift]")
        string.setSpan(
            ImageSpan(
                binding.root.context,
                Bitmap.createBitmap(bitmap)
            ),
            giftIndex,
            giftIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMsg.text = string

    }

    /**
     * 设置魔术帽礼物消息
     */
    private fun setUpMagicGiftMsp(msp: SpannableString, from: String, to: String) {
        // Walks the text by fixed offsets: indexOf finds the sender after any badge markers, each
        // +1 skips one space, and 7 is the length of 通过魔术帽送给. Example: sender "A" with no badges
        // puts A at 0, the verb at 2 to 9 and the receiver from 10. Everything after the receiver
        // and its space takes the last color.
        var index = msp.indexOf(from)
        msp.setSpan(
            ForegroundColorSpan(-7148289),
            index,
            index + from.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (from.length + 1)
        msp.setSpan(
            ForegroundColorSpan(-0x4c000001),
            index,
            index + 7,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (7 + 1)
        msp.setSpan(
            ForegroundColorSpan(-7148289),
            index,
            index + to.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (to.length + 1)
        msp.setSpan(
            ForegroundColorSpan(-0x2ce6),
            index,
            msp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 设置普通礼物消息
     */
    private fun setUpOrdinaryGiftMsp(msp: SpannableString, from: String, to: String) {
        // Same walk as the magic-hat helper, but the verb 为 is one character, so sender "A" puts
        // the verb at 2 to 3 and the receiver from 4.
        var index = msp.indexOf(from)
        msp.setSpan(
            ForegroundColorSpan(-7148289),
            index,
            index + from.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (from.length + 1)
        msp.setSpan(
            ForegroundColorSpan(-0x4c000001),
            index,
            index + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (1 + 1)
        msp.setSpan(
            ForegroundColorSpan(-7148289),
            index,
            index + to.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index += (to.length + 1)
        msp.setSpan(
            ForegroundColorSpan(-0x2ce6),
            index,
            msp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onViewRecycled(holder: BViewHolder) {
    }


}
