/*
 * Shows a small floating red-pack badge that pops in with a scale animation and then reveals a
 * countdown clock and a count of waiting packs. setRedPackData stores the list, loads the first
 * entry's avatar and starts a once-per-second countdown for that entry, replacing any earlier
 * countdown. show() runs the pop-in only the first time a non-empty list is present; after that it
 * refreshes the clock and count directly. Every display method reads the stored list, so
 * setRedPackData must run before show() for anything to appear, and the countdown is disposed when
 * the view detaches.
 */
package com.ixrorel.app.widgets.room

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.databinding.WidgetRoomRedPackSmallBinding
import com.ixrorel.app.page.room.utils.TimeUtils
import com.ixrorel.app.room.bean.RedPackReceiveBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 房间内悬浮小红包
 */
class RoomRedPackSmallWidget(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr, 0) {

    private val binding = WidgetRoomRedPackSmallBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the first entry drives the avatar and clock; the size drives the count badge, and null
     * counts as zero.
     */
    private var redPackList: List<RedPackReceiveBean>? = null
    /**
     * Disposed before each new data set and on detach, so old ticks never write to the clock.
     */
    private var delayDisposable: Disposable? = null

    // 展示 root 动画
    private val showAnim by lazy {
        // The clock and count are revealed only after the pop-in ends, so they appear on a fully
        // shown badge.
        getViewAnim(binding.root) {
            showTimeAndNumber()
        }
    }

    // 展示数量动画
    private val showNumberAnim by lazy {
        getViewAnim(binding.tvRedPackNumber)
    }

    // 数量缩放动画
    private val numberAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.red_pack_number_scale_anim)
    }

    // 时钟展示动画
    private val showTimeAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_alpha_in)
    }

    init {
        // Stays hidden until show() is called with a non-empty list.
        binding.root.visibility = GONE
        // Lets children scaled up to 1.2 by the pop-in draw past this layout's bounds.
        clipChildren = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delayDisposable?.dispose()
    }

    fun setRedPackData(redPackList: List<RedPackReceiveBean>?) {
        delayDisposable?.dispose()
        this.redPackList = redPackList
        // Only an empty list hides the badge; null leaves its visibility unchanged.
        if (redPackList?.isEmpty() == true) {
            binding.root.visibility = GONE
        }
        redPackList?.firstOrNull()?.let { receive ->
            binding.ivAvatarSmall.setImageURI(receive.user.avatar.s)
            if (receive.hasDelay()) {
                // Example: a delayTime of 65000 gives 65, so the ticks count 0 through 65.
                val delayTimeSecond = receive.delayTime / 1000
                // The first tick fires at once, and takeWhile lets 66 ticks through, showing 65
                // down to 0 remaining seconds.
                delayDisposable = Observable.interval(0, 1_000, TimeUnit.MILLISECONDS)
                    .takeWhile { it <= delayTimeSecond }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // On the last tick the remaining time is 0, so the clock is hidden, though
                        // its text is still set.
                        if (delayTimeSecond - it <= 0) {
                            binding.tvTime.visibility = GONE
                        }
                        binding.tvTime.text = TimeUtils.secondToTime(delayTimeSecond - it)
                    }

            } else {
                binding.tvTime.visibility = GONE
            }

        }
    }

    fun show() {
        // The pop-in plays only while the root is not yet visible; otherwise only the clock and
        // count are refreshed.
        if (binding.root.visibility != VISIBLE && redPackList?.isNotEmpty() == true) {
            binding.root.visibility = VISIBLE
            showAnim.start()
        } else {
            showTimeAndNumber()
        }
    }

    private fun showTimeAndNumber() {
        showRedPackTime()
        showRedPackNumber()
    }


    private fun showRedPackTime() {
        redPackList?.firstOrNull()?.let {
            if (it.hasDelay()) {
                // The clock fades in once, and only while the root is visible, so calling this
                // before show() leaves it hidden.
                if (binding.tvTime.visibility != VISIBLE && binding.root.visibility == VISIBLE) {
                    binding.tvTime.visibility = VISIBLE
                    binding.tvTime.startAnimation(showTimeAnim)
                }
            }else {
                binding.tvTime.visibility = GONE
            }
        }
    }

    private fun showRedPackNumber() {
        // With fewer than two packs the count is INVISIBLE, which keeps its layout space.
        if (redPackList?.size ?: 0 < 2) {
            binding.tvRedPackNumber.visibility = INVISIBLE
        } else if (binding.tvRedPackNumber.visibility != VISIBLE) {
            binding.tvRedPackNumber.visibility = VISIBLE
            binding.tvRedPackNumber.text = redPackList?.size.toString()
            showNumberAnim.start()
        } else {
            binding.tvRedPackNumber.text = redPackList?.size.toString()
            binding.tvRedPackNumber.startAnimation(numberAnim)
        }
    }

    /**
     * Updates the count text without animation, hiding it when fewer than two packs remain.
     */
    fun setUpRedPackNumber(){
        if (redPackList?.size ?: 0 < 2) {
            binding.tvRedPackNumber.visibility = INVISIBLE
        }
        binding.tvRedPackNumber.text = redPackList?.size.toString()
    }

    /**
     * Re-applies the stored list, which restarts the countdown and reloads the avatar for the
     * current first entry.
     */
    fun notifyDataChange() {
        setRedPackData(redPackList)
        showRedPackTime()
    }

    private fun getViewAnim(view: View, onEnd: () -> Unit = {}): ValueAnimator {
        // Runs 0 to 1.2 and back to 1.0 for an overshoot, with alpha capped at 1.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1.0f)
        valueAnimator.duration = 500
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener {
            (it.animatedValue as? Float)?.let { value ->
                view.alpha = value.coerceAtMost(1.0f)
                view.scaleX = value
                view.scaleY = value
            }
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // Only a normal end runs the callback; a cancel does not.
            override fun onAnimationEnd(animator: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        return valueAnimator
    }

}
