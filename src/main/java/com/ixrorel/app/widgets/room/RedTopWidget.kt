/*
 * A room banner for a red packet: it shows the sender, a countdown until the packet can be
 * grabbed, and a follow button, then swaps the countdown for a playing lottie view when it ends.
 * setData binds a RedPackReceiveBean and starts the CountDownProgressBar, whose onStep and
 * onFinish callbacks update the views. Taps on the lottie view and the follow text are throttled
 * and passed to the onRobRedClick and onFollowClick callbacks. successFollow and clearUiStyle
 * change the view after those actions. As a LifecycleObserver, it stops the countdown on
 * ON_DESTROY only once a lifecycle has it added as an observer.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixrorel.app.R
import com.ixrorel.app.databinding.WidgetRedTopLayoutBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.app.view.CountDownProgressBar

class RedTopWidget(context: Context, attribute: AttributeSet? = null) : ConstraintLayout(context, attribute, 0),
    LifecycleObserver {

    private val binding = WidgetRedTopLayoutBinding
            .inflate(LayoutInflater.from(context), this)

    /**
     * Captured from the inflated layout before any code changes it, so setData can restore the
     * label after successFollow has replaced it with "已关注".
     */
    private val defaultFollowText: CharSequence = binding.txtFollow.text

    init {
        // 抢红包
        binding.lottieView.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so taps on the follow text do not throttle
            // this button. The first tap always passes, because the current time is far above 0. A
            // second tap within 250 ms, for example at 1000 and 1200, is dropped.
            private var mLastClickTime = 0L
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // 防止快速重复点击
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    onRobRedClick?.invoke()
                }
            }
        })

        // 关注
        binding.txtFollow.setOnClickListener(object : View.OnClickListener {
            // Same 250 ms throttle as the lottie listener, with a separate timestamp.
            private var mLastClickTime = 0L
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // 防止快速重复点击
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    onFollowClick?.invoke()
                }
            }
        })

        // 倒计时
        binding.frameCount.setOnClickListener {
            // Tapping the countdown only plays a scale animation; it does not start a grab.
            binding.frameCount.startAnimation(
                    AnimationUtils.loadAnimation(context,R.anim.red_btn_scale_anim)
            )
        }

    }

    var onFollowClick: (() -> Unit)? = null

    var onRobRedClick: (() -> Unit)? = null


    /**
     * 清空UI样式
     */
    fun clearUiStyle(){
        // Only the lottie view is reset; frameCount and the countdown are left as they are.
        binding.lottieView.visibility = View.INVISIBLE
        binding.lottieView.cancelAnimation()
    }

    /**
     * 设置数据
     */
    fun setData(data: RedPackReceiveBean) {
        binding.sivUser.setImage(data.user)
        binding.txtName.text = data.user.displayName

        // The countdown is started whatever delayTime is, before the check below picks which view
        // to show.
        binding.countDownProgress.startDuration(
                data.delayTime,
                object : CountDownProgressBar.OnFinishListener {

                    override fun onFinish() {
                        binding.frameCount.visibility = View.INVISIBLE
                        binding.lottieView.visibility = View.VISIBLE
                        binding.lottieView.playAnimation()
                    }

                    override fun onStep(minute: Long, second: Long) {
                        // Under a minute, only the seconds are shown in large text, for example 42
                        // at 25f. Otherwise a smaller two-line label is used, for example minute 1
                        // and second 5 give "1分5秒后\n可抢" at 13f.
                        if (minute == 0L && second <= 60) {
                            binding.txtCount.textSize = 25f
                            binding.txtCount.text = second.toString()
                        } else {
                            binding.txtCount.textSize = 13f
                            binding.txtCount.text = "${minute}分${second}秒后\n可抢"
                        }
                    }
                }
        )

        // The follow button is shown only for a user who is not followed yet and is not the
        // current user; otherwise it is hidden.
        if (!data.user.followRelation.isFollowed() && data.user.id != CurrentData.user().get().id) {
            binding.txtFollow.text = defaultFollowText
            binding.txtFollow.visibility = View.VISIBLE
        } else {
            binding.txtFollow.visibility = View.GONE
        }

        // A delayTime above 1000 shows the countdown frame. At 1000 or less, the grab animation is
        // shown and played at once.
        if (data.delayTime > 1000) {
            binding.frameCount.visibility = View.VISIBLE
        } else {
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.playAnimation()
        }

    }


    /**
     * 界面销毁时停止倒计时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // Runs only for the lifecycle this widget observes. It stops the countdown so its
        // callbacks no longer touch the views.
        binding.countDownProgress.destroy()
    }


    /**
     * 关注成功，修改按钮
     */
    fun successFollow() {
        // Only the label changes. The button stays visible and clickable until the next setData
        // call.
        binding.txtFollow.text = "已关注"
    }
}
