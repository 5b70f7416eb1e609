/*
 * Drives a gift combo button: each tap on the countdown widget adds one to a click count, shows it
 * in the number label and starts a 2-second animator. Each frame of that animator, running from 0
 * to 100, shrinks the pillar, lowers the label and sets the countdown progress. When the animator
 * ends, the count returns to zero, and animatorCallBack runs only while the control is shown.
 * Showing the control through setupShowHide counts as the first click.
 */
package com.ixrorel.app.widgets.room.gift

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.databinding.DialogGiftContinuousClickBinding
import com.ixrorel.basic.utils.UIUtils
import kotlin.math.max
import kotlin.math.min

class GiveContinuousClickWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener,
    View.OnClickListener {

    private val binding =
        DialogGiftContinuousClickBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first use. Its value is the percent of the countdown that has elapsed, and this
     * widget listens both to its frames and to its end.
     */
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener(this@GiveContinuousClickWidget)
            addListener(this@GiveContinuousClickWidget)
        }
    }
    private var clickCount = 0

    /**
     * Full pillar height in pixels, for example 270 at a density of 3.
     */
    private var pillarHeight = UIUtils.dp2px(context, 90)
    private var isShow = false

    var countDownCallBack: ((View) -> Unit)? = null

    var animatorCallBack: (() -> Unit)? = null

    init {
        binding.countDownWidget.setOnClickListener(this)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v) {
            binding.countDownWidget -> {
                startDownAnimator()
                countDownCallBack?.invoke(binding.countDownWidget)
            }
        }
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation?.animatedValue as? Float)?.let {
            binding.pillar.also { view ->
                val layoutParams = view.layoutParams as LayoutParams
                // With pillarHeight 270, a value of 50 gives 135, but the pillar never gets
                // shorter than the number label.
                layoutParams.height = getPillarHeight(it)
                view.layoutParams = layoutParams
            }
            binding.tvGiftNumber.also { view ->
                val layoutParams = view.layoutParams as LayoutParams
                // The bottom margin starts at min(270 - label height, 270 * clicks / 20), which is
                // 67 for 5 clicks. It falls linearly to 0 as the value reaches 100.
                layoutParams.setMargins(
                    0, 0, 0,
                    (getGiftCountHeight() * (1 - it / 100)).toInt()
                )
                view.layoutParams = layoutParams
            }
            binding.countDownWidget.setProgress(it.toInt())
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Because the count resets here, the next tap after a full countdown starts a new combo at
        // 1.
        clickCount = 0
        if (isShow)
            animatorCallBack?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * 开始倒计时
     */
    private fun startDownAnimator() {
        clickCount++
        binding.tvGiftNumber.text = clickCount.toString()
        animator.start()
    }

    /**
     * 获取柱子长度
     */
    private fun getPillarHeight(animatedValue: Float): Int =
        max(binding.tvGiftNumber.height, (pillarHeight * (1 - animatedValue / 100)).toInt())

    /**
     * 获取礼物文本高度
     */
    private fun getGiftCountHeight(): Int =
        min(pillarHeight - binding.tvGiftNumber.height, pillarHeight * clickCount / 20)

    /**
     * 设置显示隐藏
     */
    fun setupShowHide(isShow: Boolean) {
        // Repeated calls with the same state do nothing, so showing the control twice does not add
        // a click.
        if (this.isShow == isShow)
            return
        this.isShow = isShow
        binding.root.visibility = if (this.isShow) View.VISIBLE else View.INVISIBLE
        if (this.isShow)
            startDownAnimator()
    }
}
