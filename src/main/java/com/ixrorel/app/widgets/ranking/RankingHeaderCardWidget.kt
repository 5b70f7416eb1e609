/*
 * Shows one podium slot of a ranking header: a frame chosen by rank, the user's avatar, name,
 * level, score, a follow button and a looping live animation. setUserBean either fills the slot or
 * switches it to a vacant placeholder. Tapping the avatar either posts a JoinRoomEvent and
 * finishes the host Activity when the user's status shows a room, or opens the user's profile
 * route. followAction sends a follow or unfollow request based on the cached follow state, and on
 * success flips followRelation and calls setFollow to redraw the button. The userBean field is
 * shared by the click handlers and setFollow, so they act on whatever setUserBean stored last.
 */
package com.ixrorel.app.widgets.ranking

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.bean.event.JoinRoomEvent
import com.ixrorel.app.databinding.WidgetRankingHeaderCardBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.network.FollowUserRequest
import com.ixrorel.app.network.UnFollowTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

class RankingHeaderCardWidget : ConstraintLayout {

    /**
     * Set by setUserBean for non-vacant slots and read by both click handlers and setFollow; while
     * it is null, taps do nothing.
     */
    private var userBean: UserRankingBean? = null

    /**
     * Inflated into this layout on first access, which happens in the constructor when the
     * listeners are wired.
     */
    private val binding by lazy {
        WidgetRankingHeaderCardBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        binding.ivAvatar.setOnClickListener {
            // With no user stored yet, the tap is ignored.
            val userBean = userBean ?: return@setOnClickListener
            val userStatus = userBean.userStatus
            // Same room test as the live animation in setUserBean: roomId 12 with roomRole 3 joins
            // room "12", while roomId 0 or roomRole 1 falls through to the profile.
            if (
                userStatus != null &&
                userStatus.roomId > 0 &&
                (userStatus.roomRole == 2 || userStatus.roomRole == 3)
            ) {
                // The join request goes out as an event and the hosting screen is closed; the
                // return keeps the profile route from also opening.
                EventBus.getDefault().post(JoinRoomEvent(userStatus.roomId.toString()))
                (context as Activity).finish()
                return@setOnClickListener
            }

            // Profile navigation by route path, passing the user id as a string extra.
            ARouter.getInstance()
                .build("/home/user/proflie")
                .withString("userId", userBean.id.toString())
                .navigation()
        }
        binding.btnFollow.setOnClickListener {
            followAction()
        }
        binding.tvContributionValue.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    constructor(context: Context) : this(context, null)

    /**
     * ranking picks the frame even for vacant slots; vacant hides the user group and follow
     * button, shows the placeholder and returns before the bean is stored or any field is filled.
     */
    fun setUserBean(userBean: UserRankingBean? = null, ranking: Int, vacant: Boolean) {
        binding.ivFrame.setImageResource(getPictureFrame(ranking))
        binding.group.isVisible = !vacant
        binding.btnFollow.isVisible = !vacant
        binding.vacantRanking.isVisible = vacant
        if (vacant) return
        this.userBean = userBean
        if (userBean != null) {
            binding.ivAvatar.setImage(userBean.avatar.s, userBean.displayName)
            binding.tvUserName.text = userBean.displayName
            binding.anchorLevel.setData(userBean.anchorLevel)
            binding.tvContributionValue.text = (userBean.rankScore).toString()
            // On the current user's own card the follow button is INVISIBLE, so it keeps its space
            // in the layout.
            if (userBean.id == CurrentData.user().get().id) {
                binding.btnFollow.visibility = View.INVISIBLE
            } else {
                binding.btnFollow.visibility = View.VISIBLE
                setFollow()
            }
            // 标记在直播
            val userStatus = userBean.userStatus
            if ((userStatus?.roomId ?: 0L) > 0 && (userStatus?.roomRole == 2 || userStatus?.roomRole == 3)) {
                // Skipping while already animating avoids restarting the loop each time the data
                // is rebound.
                if (!binding.liveLoading.isAnimating) {
                    binding.liveLoading.setAnimation("anim/ranking_live.json")
                    binding.liveLoading.setImageAssetsFolder("anim/")
                    binding.liveLoading.repeatCount = LottieDrawable.INFINITE
                    binding.liveLoading.visibility = VISIBLE
                    binding.liveLoading.playAnimation()
                }
            } else {
                // Hidden as GONE when the user is not in a room.
                binding.liveLoading.visibility = GONE
            }
        }
    }

    /**
     * Selected state and label both follow isFollowed, so the button's look and text stay in step;
     * does nothing without a bean.
     */
    internal fun setFollow() {
        val userBean = userBean
        if (userBean != null) {
            binding.btnFollow.isSelected = userBean.followRelation.isFollowed
            binding.btnFollow.text = if (userBean.followRelation.isFollowed) "已关注" else "关注"
        }
    }

    private fun followAction() {
        val userBean = userBean
        if (userBean != null) {
            // Captured before the request, so it decides both which request is sent and which
            // local change onSuccess applies.
            val wasFollowed = userBean.followRelation.isFollowed
            val task = if (wasFollowed) {
                UnFollowTask()
            } else {
                FollowUserRequest()
            }
            task.addParams("displayFollowId", this@RankingHeaderCardWidget.userBean?.id)
            HttpTool.post(task, object : SimpleResponse<Boolean?>() {
                override fun onFailure(code: Int, msg: String) {
                    // A failure only shows the server message; the follow state and button stay
                    // unchanged.
                    UIToast.show(context, msg)
                }

                override fun onWillComplete(type: Int) {
                }

                override fun onSuccess(data: Boolean?) {
                    // 关注
                    if (wasFollowed) {
                        // Local state changes only after the server accepts, then setFollow
                        // redraws the button.
                        userBean.followRelation.doCancelFollow()
                    } else {
                        userBean.followRelation.doFollow()
                    }
                    setFollow()
                }
            })
        }
    }

    /**
     * Ranks 1 and 2 get their own frames; every other value, including 3, 0 or a negative, uses
     * frame 3.
     */
    private fun getPictureFrame(ranking: Int): Int {
        return when (ranking) {
            1 -> R.drawable.ic_user_ranking_frame_1
            2 -> R.drawable.ic_user_ranking_frame_2
            else -> R.drawable.ic_user_ranking_frame_3
        }
    }

}
