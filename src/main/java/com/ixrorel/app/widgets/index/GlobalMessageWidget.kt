/*
 * Shows incoming global messages one at a time as a banner that scales in, scrolls its text and
 * scales out once the queue is empty. While the widget is attached, msgCallback queues each
 * message and starts display only if the marquee text is idle. startAnim takes the next message
 * and fills the text, either plain content or a gift line whose icon Fresco loads first. It also
 * sets up the optional action button. MarqueeTextView then scrolls and holds the text and calls
 * back into startAnim, so queue and tvMsg.isAnim are the state shared by the callback and this
 * display loop.
 */
package com.ixrorel.app.widgets.index

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.databinding.WidgetGlobalMessageBinding
import com.ixrorel.app.im.bean.GlobalMessageBean
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.page.JumpTool
import com.ixrorel.basic.anim.AnimationListener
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
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class GlobalMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pending messages in arrival order. This LinkedBlockingQueue has no capacity bound, and its
     * poll returns null when empty, which startAnim treats as the signal to hide the banner.
     */
    val queue: Queue<GlobalMessageBean> = LinkedBlockingQueue()

    internal val binding: WidgetGlobalMessageBinding by lazy {
        // The two-argument inflate attaches the layout's views directly into this widget. Because
        // it is lazy, the first access in init performs the inflation.
        WidgetGlobalMessageBinding.inflate(LayoutInflater.from(context), this)
    }

    private val imagePipeline = Fresco.getImagePipeline()
    private val executor = UiThreadImmediateExecutorService.getInstance()
    /**
     * Icon edge length from UIUtils.dp2px of 12, used as both width and height of the Fresco
     * resize hint.
     */
    private val size: Int by lazy { UIUtils.dp2px(binding.root.context, 12) }

    init {
        binding.root.setBackgroundResource(R.drawable.bg_global_message)
        // The marquee invokes this after its scroll and hold end, which advances to the next
        // queued message.
        binding.tvMsg.setScrollCallback {
            startAnim()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Messages arrive only while attached; the matching unregister in onDetachedFromWindow
        // stops callbacks to a detached view.
        MsgOffice.getInstance().register(msgCallback)
    }

    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(msgCallback)
        super.onDetachedFromWindow()
    }

    private val msgCallback = object : MsgCallback {

        override fun onReceiveGlobalMessage(msg: GlobalMessageBean) {
            queue.offer(msg)
            // While the text is still scrolling or holding, the message just waits until the
            // scroll callback polls it.
            if (!binding.tvMsg.isAnim) {
                startAnim()
            }
        }
    }

    internal fun startAnim() {
        val msg = queue.poll()
        // With an empty queue, scale out and set INVISIBLE when the animation ends, so the banner
        // keeps its layout space.
        if (msg == null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_out)
            animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    this@GlobalMessageWidget.visibility = INVISIBLE
                }
            })
            startAnimation(animation)
            return
        }
        // Business 10000 shows the text content and 20000 shows a gift line with its icon. Any
        // other code is skipped and the next queued message is taken.
        when (msg.business) {
            10000 -> {
                show10000(msg)
            }
            20000 -> {
                showGift(msg)
            }
            else -> return startAnim()
        }
        // The button shows only when both action and actionName are non-empty; otherwise it is
        // GONE, so a previous message's button is not left visible.
        if (msg.action.isNullOrEmpty() || msg.actionName.isNullOrEmpty()) {
            binding.btnAction.visibility = GONE
        } else {
            binding.btnAction.text = msg.actionName
            binding.btnAction.visibility = VISIBLE
            // A new listener per message captures this msg, and its debounce state lives in the
            // listener: taps at 0, 200 and 300 ms open the page twice, because the 200 ms tap
            // falls inside the 250 ms interval.
            binding.btnAction.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                private var TIME_INTERVAL: Long = 250

                override fun onClick(v: View?) {
                    v?.let {
                        // Ignore repeated taps within TIME_INTERVAL ms
                        val nowTime = System.currentTimeMillis()
                        if (nowTime - mLastClickTime < TIME_INTERVAL) {
                            return
                        }
                        mLastClickTime = nowTime
                        JumpTool.jumpPage(context, Uri.parse(msg.action))
                    }
                }
            })
        }
        // Scale-in runs for every shown message, and setting VISIBLE at its start undoes the
        // INVISIBLE left by an earlier scale-out.
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in)
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                this@GlobalMessageWidget.visibility = VISIBLE
            }
        })
        startAnimation(animation)
    }

    private fun show10000(msg: GlobalMessageBean) {
        binding.tvMsg.text = msg.content.toString()
        binding.tvMsg.setShowDuration(msg.duration)
        binding.tvMsg.startScroll()

    }

    private fun showGift(msg: GlobalMessageBean) {

        val o = object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // A null bitmap leaves the current text unchanged and, unless a message that came
                // in meanwhile is scrolling, moves on to the next message.
                if (bitmap != null) {

                    binding.apply {
                        // Fixed fallback names are used when the sender or receiver is missing.
                        val from = msg.from?.displayName ?: "匿名用户"
                        val to = msg.to?.displayName ?: "嘉宾"
                        val gift = msg.gift?.name
                        val s = "$from 送给 $to $gift [gift] x1"
                        val sp = SpannableString(s)

                        // Replace the "[gift]" placeholder with the gift icon
                        val indexOf = sp.indexOf("[gift]")
                        // The span covers exactly the six characters of "[gift]": with indexOf 12
                        // it spans 12 up to 18, so the icon is drawn in place of the placeholder.
                        sp.setSpan(
                            ImageSpan(
                                binding.root.context,
                                Bitmap.createBitmap(bitmap)
                            ), indexOf, indexOf + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvMsg.text = sp
                        tvMsg.setShowDuration(msg.duration)
                        tvMsg.startScroll()
                    }
                } else if (!binding.tvMsg.isAnim) {
                    startAnim()
                }
            }

            // A failed icon load shows nothing and, as above, moves on to the next message.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                if (!binding.tvMsg.isAnim) {
                    startAnim()
                }
            }

        }
        // ResizeOptions asks Fresco to decode the icon down toward a size-by-size square.
        val request = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(msg.gift?.icon))
                .setResizeOptions(ResizeOptions(size, size))
                .build()
        // Results are delivered through UiThreadImmediateExecutorService, so both subscriber
        // callbacks run on the UI thread and can set tvMsg directly.
        imagePipeline.fetchDecodedImage(request, binding.root.context)
            .subscribe(o, executor)
    }
}
