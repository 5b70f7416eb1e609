/*
 * Shows a large red-packet banner: it pops in with a scale animation, stays on screen for three
 * seconds, then plays a hide animation. The flow runs setRedPackData → show → showTipAnim →
 * startHideTimer → hide → hideTipAnim, and at the end the banner becomes invisible and animEnd is
 * called. hideTimer and hidePending carry the pending hide across detaching and reattaching to the
 * window, so a hide interrupted by detaching still happens later.
 */
package com.ixrorel.app.widgets.room

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixrorel.app.R
import com.ixrorel.app.databinding.WidgetRoomRedPackBigBinding
import com.ixrorel.app.room.bean.RedPackReceiveBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 大红包浮层
 */
class RoomRedPackBigWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr, 0) {

    private val binding = WidgetRoomRedPackBigBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Called after the hide animation finishes, so the caller can react to the banner being gone.
     */
    var animEnd: (() -> Unit)? = null

    private var hideTimer: Disposable? = null
    /**
     * Set when a detach cancels a hide timer that was still running, so that onAttachedToWindow
     * can restart it.
     */
    private var hidePending = false

    private val showTipAnim: ValueAnimator by lazy {
        // Scale rises from 0 to 1.2 and then settles at 1 over 500 ms; alpha is capped at 1, so
        // only the scale overshoots.
        ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                (it.animatedValue as? Float)?.let { value ->
                    binding.root.alpha = value.coerceAtMost(1f)
                    binding.root.scaleX = value
                    binding.root.scaleY = value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) {
                    // 播放完成3秒后隐藏浮层
                    startHideTimer()
                }

                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }
    }


    private val hideTipAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_hide_red_pack_tips)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        // Uses invisible rather than gone; either way isVisible becomes false, so
                        // a later show() can run again.
                        binding.root.isInvisible = true
                        animEnd?.invoke()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {}
                })
            }
    }


    init {
        // Starts hidden, which lets the first show() pass its visibility check.
        binding.root.isGone = true
    }

    fun setRedPackData(redPack: RedPackReceiveBean) {
        binding.ivAvatar.setImageURI(redPack.user.avatar.s)
        // Displays moneyTotal divided by 100.
        this.binding.tvGoldNumber.text = "${redPack.moneyTotal / 100}"
        show()
    }

    fun show() {
        // If the banner is already showing, the new data appears but the animation and the hide
        // timer are not restarted.
        if (binding.root.isVisible.not()) {
            binding.root.isVisible = true
            showTipAnim.start()
        }
    }

    /**
     * Visibility stands in for "busy": it stays true from show() until the hide animation ends.
     */
    fun isAnimRunning() = binding.root.isVisible


    private fun hide() {
        binding.root.startAnimation(hideTipAnim)
    }

    private fun startHideTimer() {
        // Disposes any earlier timer so that only one delayed hide is ever pending.
        hideTimer?.dispose()
        hideTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hide()
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the full three seconds instead of the time that was left when the view
        // detached.
        if (hidePending) {
            hidePending = false
            startHideTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Only a timer that has not fired yet is marked as pending; one that already fired or was
        // disposed is simply dropped.
        hideTimer?.let {
            if (!it.isDisposed) {
                it.dispose()
                hidePending = true
            }
        }
        hideTimer = null
        super.onDetachedFromWindow()
    }

}
