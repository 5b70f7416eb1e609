package com.ixrorel.app.widgets.room.gift

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.databinding.WidgetGiftBigInfoBinding
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.room.bean.msg.MsgGiftBean
import com.ixrorel.basic.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 大礼物（animType 2）：居中放大礼物图标并显示送礼人，一次一个，其余排队
 */
class BigGiftContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val queue: Queue<MsgGiftBean> = LinkedBlockingQueue()

    private val infoLayout = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    private val binding = WidgetGiftBigInfoBinding.inflate(LayoutInflater.from(context), infoLayout)

    private val giftIv = SimpleDraweeView(context)

    private var disposable: Disposable? = null

    init {
        val size = UIUtils.dp2px(context, 200)
        addView(giftIv, LayoutParams(size, size, Gravity.CENTER))
        addView(infoLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        visibility = GONE
    }

    private val msgCallback = object : MsgCallback {
        override fun onReceiveMsgGift(giftMsg: MsgGiftBean) {
            if (giftMsg.gift?.animType != 2) {
                return
            }
            queue.offer(giftMsg)
            showNext()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgOffice.getInstance().register(msgCallback)
        showNext()
    }

    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(msgCallback)
        disposable?.dispose()
        visibility = GONE
        super.onDetachedFromWindow()
    }

    private fun showNext() {
        // 正在展示时等当前礼物结束
        if (visibility == VISIBLE) {
            return
        }
        val giftMsg = queue.poll() ?: return
        binding.ivAvatar.visibility = if (giftMsg.from?.avatar != null) VISIBLE else GONE
        giftMsg.from?.avatar?.let {
            binding.ivAvatar.setImage(it, giftMsg.from?.displayName)
        }
        binding.tvName.text = giftMsg.from?.displayName
        binding.tvMsg.text = "为${giftMsg.to?.displayName}送出${giftMsg.gift?.name}"
        giftIv.setImageURI(giftMsg.gift?.icon)
        visibility = VISIBLE
        alpha = 0f
        giftIv.scaleX = 0.3f
        giftIv.scaleY = 0.3f
        animate().alpha(1f).setDuration(300).start()
        giftIv.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                animate().alpha(0f).setDuration(300).withEndAction {
                    visibility = GONE
                    showNext()
                }.start()
            }
    }
}
