/*
 * Shows a line announcing that a user sent a red envelope, with the envelope's icon drawn inline.
 * Binding records the body, clears the text and asks the Fresco pipeline for the icon at 12dp.
 * Only when the bitmap arrives does setMsg build and set the text. boundBody is the shared state
 * that lets a late result tell whether the holder still shows the same message.
 */
package com.ixrorel.app.adapter.room.msg

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.room.bean.msg.MsgRedPackBean
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.basic.utils.UIUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

class H20319Holder(val binding: ItemRoomMessageBinding) : BViewHolder(binding.root) {

    private val imagePipeline: ImagePipeline = Fresco.getImagePipeline()
    /**
     * This executor runs the subscriber callbacks on the UI thread, so setMsg can touch the
     * TextView directly.
     */
    private val executor = UiThreadImmediateExecutorService.getInstance()
    /**
     * The size is lazy because it needs the view's context and is fetched only on first bind.
     */
    private val size by lazy {
        UIUtils.dp2px(binding.root.context, 12)
    }

    /**
     * This holds the body last bound to this holder. Callbacks compare against it by identity to
     * drop results that arrive after the holder was rebound.
     */
    private var boundBody: MsgRedPackBean? = null

    init {
        binding.tvMsg.setBackgroundResource(R.drawable.shape_room_msg_bg)
    }

    override fun onBindViewHolder(msg: MsgTextBean) {
        val body = msg.content as? MsgRedPackBean ?: return
        boundBody = body
        // The text stays empty until the icon loads. A failed load, which onFailureImpl ignores,
        // or an unparsable icon URI leaves the line blank.
        binding.tvMsg.text = null

        val subscriber = object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null && boundBody === body)
                    setMsg(body, bitmap)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {

            }
        }

        val uri = UriUtil.parseUriOrNull(body.redEnvelope.icon) ?: return

        imagePipeline.fetchDecodedImage(
            ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(size, size))
                .build(),
            binding.root.context
        ).subscribe(subscriber, executor)
    }

    /**
     * The built text reads "<name> 送出了<envelope name> [gift] x1，价值<moneyTotal/100>金币". For
     * example, a moneyTotal of 500 shows 5.
     */
    fun setMsg(body: MsgRedPackBean, bitmap: Bitmap) {
        val username = body.user.displayName ?: "匿名用户"
        val redName = body.redEnvelope.name
        val sp = SpannableString(
            "$username 送出了$redName [gift] x1，价值${
                body.redEnvelope.moneyTotal / 100
            }金币"
        )
        var index = sp.indexOf(username)
        sp.setSpan(
            ForegroundColorSpan(
                0xFF92ECFF.toInt()
            ),
            index,
            index + username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The index skips the name and the following space, so the gold color covers everything
        // after the name, including the placeholder.
        index = index + username.length + 1
        sp.setSpan(
            ForegroundColorSpan(
                0xFFFFD31A.toInt()
            ),
            index,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The "[gift]" placeholder is replaced visually by the icon bitmap through an ImageSpan.
        // The characters stay in the text.
        index = sp.indexOf("[gift]")
        sp.setSpan(
            ImageSpan(binding.root.context, Bitmap.createBitmap(bitmap)),
            index,
            index + "[gift]".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMsg.text = sp

    }

    override fun onViewRecycled(holder: BViewHolder) {

    }
}
