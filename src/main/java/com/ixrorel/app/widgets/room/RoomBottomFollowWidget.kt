/*
 * A follow prompt for the room anchor that slides in from the start edge. setUser waits 60
 * seconds, then looks up the first anchor in the list, and shows the prompt only if that user is
 * neither the current user nor already followed. Once shown, the prompt hides itself after 5
 * seconds, or sooner after a successful follow. All timers and requests go into one
 * CompositeDisposable, which is cleared on detach so nothing pending touches the views afterwards.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.ixrorel.app.R
import com.ixrorel.app.databinding.WidgetRoomBottomFollowBinding
import com.ixrorel.app.library.bean.UserDetailBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.network.FollowUserRequest
import com.ixrorel.app.network.UserGetTask
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.view.UIToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class RoomBottomFollowWidget(context: Context, attribute: AttributeSet? = null) : ConstraintLayout(context, attribute, 0),
    View.OnClickListener {

    private val binding = WidgetRoomBottomFollowBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * clear() rather than dispose() is used on detach, so the container stays usable if the widget
     * is attached again and setUser is called.
     */
    private val disposables = CompositeDisposable()

    private var userBean: RoomUserBean? = null

    init {
        background = ContextCompat.getDrawable(
            context,
            R.drawable.shape_room_bottom_follow_bg
        )

        binding.btnFollow.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnFollow -> {
                btnFollowClicked()
            }
        }
    }

    /**
     * Invoked at the start of every showView call, before the slide-in transition begins.
     */
    var showCallBack: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending 60 s and 5 s timers and any request still in flight, so their
        // callbacks never run.
        disposables.clear()
    }

    /**
     * 设置用户数据，60秒后加载
     */
    fun setUser(anchorList: List<RoomUserBean>) {

        // Each call adds its own timer and does not cancel earlier ones, so two calls lead to two
        // lookups. The result is delivered on the main thread because it updates views.
        disposables.add(
            Observable.timer(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setupUserBean(anchorList)
                }
        )


    }

    private fun setupUserBean(anchorList: List<RoomUserBean>) {
        val list = anchorList
        // Only the first anchor is used; an empty list leaves no user and nothing is shown.
        userBean = list.firstOrNull()

        userBean?.let { user ->
            val task = UserGetTask()
            task.addParams("displayId", user.id)

            disposables.add(
                HttpTool.post(task, object : Response<UserDetailBean> {
                    override fun onSuccess(data: UserDetailBean?) {

                        // No prompt is shown for the current user's own profile.
                        if (CurrentData.user().isSelf(data)) {
                            return
                        }

                        if (data?.followRelation?.isFollowed() == true) {
                            //已关注时,弹窗不出现
                        } else {
                            // The views are filled from the RoomUserBean in the list, not from the
                            // fetched UserDetailBean.
                            binding.ivAvatar.setImage(user.avatar.s, user.displayName)
                            binding.anchorLevel.setData(user.anchorLevel)
                            binding.tvName.text = user.displayName
                            showView()
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                    }

                    override fun onWillComplete(type: Int) {

                    }
                })
            )
        }
    }

    /**
     * 展示view
     */
    fun showView() {
        showCallBack?.invoke()
        // The cast throws if binding.root has no parent, so the widget must already sit in a
        // ViewGroup. The Slide transition runs on that parent over 500 ms.
        val frame = binding.root.parent as ViewGroup
        val object1 = Slide()
        object1.duration = 500
        object1.interpolator = DecelerateInterpolator()
        object1.slideEdge = Gravity.START
        TransitionManager.beginDelayedTransition(frame, object1)
        binding.root.visibility = View.VISIBLE

        // The auto-hide runs even if a successful follow has already hidden the view; it then just
        // sets GONE again.
        disposables.add(
            Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideView()

                }
        )
    }

    /**
     * 隐藏view
     */
    private fun hideView() {
        val frame = binding.root.parent as ViewGroup
        val object1 = Slide()
        object1.duration = 500
        object1.interpolator = AccelerateInterpolator()
        object1.slideEdge = Gravity.START
        TransitionManager.beginDelayedTransition(frame, object1)
        binding.root.visibility = View.GONE
    }

    private fun btnFollowClicked() {
        val task = FollowUserRequest()
        // userBean is null until the 60 s lookup has run, so a tap before that sends a null id.
        task.addParams("displayFollowId", userBean?.id)
        disposables.add(HttpTool.post(task, object : Response<Boolean> {
            override fun onSuccess(data: Boolean?) {
                if (data == true) {
                    binding.btnFollow.text = "已关注"
                    // The condition is always true inside this branch, so the button is always
                    // marked selected here.
                    binding.btnFollow.isSelected = data == true
                    hideView()
                } else {
                    UIToast.show(context, "关注失败")
                }

            }

            override fun onFailure(code: Int, msg: String) {
                UIToast.show(context, msg)
            }
        }))
    }
}
