/*
 * Displays one gift row and counts its number badge up to the gift total in steps, then reports
 * when the row should be dismissed. setGift fills in the avatar, names and gift text, then starts
 * the step loop. add raises the total and restarts the loop only if it had already caught up. Each
 * step resets a 2000ms dismiss timer, plays a 250ms scale-and-fade on the number, and waits 300ms
 * before the next step, so onDone fires 2000ms after the last step. Detaching cancels the loop and
 * timers; reattaching resumes from the current progress.
 */
package com.ixrorel.app.widgets.room.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.ixrorel.app.databinding.WidgetGiftSmallBinding
import com.ixrorel.app.room.bean.msg.MsgGiftBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class SmallGiftWidget : LinearLayout {

    private val mBinding: WidgetGiftSmallBinding by lazy {
        WidgetGiftSmallBinding.inflate(LayoutInflater.from(context), this)
    }

    private var callback: SmallGiftCallback? = null

    /**
     * Target count to show; progress is how far the badge has counted, so total minus progress is
     * what remains.
     */
    private var total = 1

    private var progress = 0

    // 动画是否执行中
    private var animRunning = false

    // 消失时间
    private var endTime = 0L

    /**
     * Dismiss timer, which fires onDone; stepDisposable is the pause between steps, and
     * animatorSet keeps only the latest step's animator for cancelling.
     */
    private var disposable: Disposable? = null

    private var stepDisposable: Disposable? = null

    private var animatorSet: AnimatorSet? = null

    // Set when a detach stopped the count and dismiss timers, so a later attach resumes them.
    private var stopped = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attributeSet, defStyleAttrs) {
        clipChildren = false
        val typeface = Typeface.createFromAsset(context.assets, "fonts/SemiBoldItalic.ttf")
        mBinding.tvGiftNum.typeface = typeface
    }

    fun setGift(gift: MsgGiftBean) {
        this.id = gift.viewId()
        this.total = gift.gift?.count ?: 1
        gift.from?.avatar?.let {
            mBinding.ivAvatar.setImage(it, gift.from?.displayName)
        }

        mBinding.tvName.text = gift.from?.displayName
        mBinding.tvMsg.text =
            SpannableString("为${gift.to?.displayName}送出${gift.gift?.name}").also {
                // The span starts at index 1, just past the first character, and spans the
                // recipient name's length, so only the name is coloured; with a null name the
                // range is empty.
                it.setSpan(
                    ForegroundColorSpan(0xFFFFD31A.toInt()),
                    1,
                    1 + (gift.to?.displayName?.length ?: 0),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        mBinding.ivGift.setImageURI(gift.gift?.icon)

        startAnimation()
    }

    fun add(count: Int) {
        // A running loop picks up the new total on its next step, so only a loop that has caught
        // up needs a restart.
        this.total += count
        if (!animRunning) {
            this.startAnimation()
        }
    }

    fun setCallback(callback: SmallGiftCallback) {
        this.callback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (stopped) {
            stopped = false
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopped = true
        // Cancelling first matters: AnimatorSet.cancel fires onAnimationEnd, which assigns a new
        // stepDisposable, and the next line disposes that fresh timer.
        animatorSet?.cancel()
        stepDisposable?.dispose()
        disposable?.dispose()
    }

    fun isShow(): Boolean {
        // Reports false once within 100ms of the dismiss time, so the container does not merge
        // into a row about to leave.
        return System.currentTimeMillis() < endTime - 100
    }

    private fun timer() {
        // endTime mirrors the 2000ms timer deadline so isShow can check it; disposing the previous
        // timer restarts the countdown on every step.
        endTime = System.currentTimeMillis() + 500 * 4
        disposable?.dispose()
        disposable = Observable.timer(500 * 4, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback?.onDone(this)
            }
    }

    /**
     * 播放动画
     */
    internal fun startAnimation() {
        timer()
        // Once caught up, the loop stops and animRunning clears, but timer() above has already
        // restarted the dismiss countdown.
        val last = total - progress
        if (last < 1) {
            animRunning = false
            return
        }
        // Step size grows with progress and is capped at what remains. For total 25 the badge
        // shows 1 to 10 one at a time, then 20, then 25, and the next call stops.
        val add = when (progress) {
            in 0..9 -> 1
            in 10..99 -> 10
            else -> 100
        }
        progress += add.coerceAtMost(last)
        val animationSet = AnimatorSet().also {
            val aX =
                ObjectAnimator.ofFloat(mBinding.tvGiftNum, "scaleX", 3f, 1f)
            val aY =
                ObjectAnimator.ofFloat(mBinding.tvGiftNum, "scaleY", 3f, 1f)
            val aAlpha =
                ObjectAnimator.ofFloat(mBinding.tvGiftNum, "alpha", 0f, 1f)
            it.playTogether(aX, aY, aAlpha)
            it.interpolator = DecelerateInterpolator()
        }
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The text is set when the step starts, so it shows the progress already advanced
                // above.
                animRunning = true
                mBinding.tvGiftNum.text = SpannableString(
                    String.format(
                        Locale.CHINA,
                        " x%d ",
                        progress
                    )
                ).also {
                    // 给首字符设置大小
                    it.setSpan(AbsoluteSizeSpan(18, true), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 设置整体字体风格
                    it.setSpan(StyleSpan(Typeface.ITALIC), 0, it.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The next step begins 300ms after this one ends, so each step takes about 550ms.
                stepDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        startAnimation()
                    }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationSet.duration = 250
        animatorSet = animationSet
        animationSet.start()
    }
}
