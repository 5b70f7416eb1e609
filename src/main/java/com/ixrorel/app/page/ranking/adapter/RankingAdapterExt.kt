/*
 * Binds UserRankingBean rows like the plain ranking adapter, adding a signature line, a level
 * badge and a follow button per row. The constructor's CompositeDisposable is handed to each bind
 * so follow requests run under it, and rankType picks which level a row shows. bindData fills the
 * row, relation styles or hides the follow button, and a fresh click listener is attached to it on
 * every bind. A successful follow rebinds the row, so it picks up the new relation from the bean.
 */
package com.ixrorel.app.page.ranking.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.ixrorel.app.R
import com.ixrorel.app.action.FollowCallBack
import com.ixrorel.app.action.FollowClick
import com.ixrorel.app.databinding.ItemRankingExtBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.basic.view.UIToast
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Both properties are vars, so a caller can swap the disposable or rank type; rows bound later use
 * the new values.
 */
class RankingAdapterExt(
    var disposable: CompositeDisposable,
    var rankType: String,
) : BaseAdapter<UserRankingBean, RankingAdapterExt.Holder>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemRankingExtBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: List<Any>) {
        holder.bindData(disposable, getItem(position) as UserRankingBean)
    }

    inner class Holder(val binding: ItemRankingExtBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivAvatar.setOnClickListener {
                onItemClick(0, this, it)
            }
            binding.tvUserRanking.setTypeface("fonts/SemiBoldItalic.ttf")
            binding.tvRelation.setTypeface("fonts/SemiBoldItalic.ttf")

        }

        fun bindData(disposable: CompositeDisposable, userBean: UserRankingBean) {

            // Same top-three rule as the plain adapter, with a larger 26sp rank size here; both
            // branches reset size and colour for recycled holders.
            if (layoutPosition < 3) {
                binding.tvUserRanking.setTextColor(
                    binding.tvUserRanking.context.getColor(
                        R.color.color_ff8600
                    )
                )
                binding.tvUserRanking.textSize = 26.0f
            } else {
                binding.tvUserRanking.textSize = 15.0f
                binding.tvUserRanking.setTextColor(
                    binding.tvUserRanking.context.getColor(
                        R.color.color_0C1017
                    )
                )
            }
            // Passes the avatar's s field, headShort's o field and the display name straight
            // through to the avatar view.
            binding.ivAvatar.setImage(userBean.avatar.s, userBean.headShort.o, userBean.displayName)
            binding.tvUserName.text = userBean.displayName
            binding.tvUserRanking.text = "${userBean.ranking}"
            // A null or empty signature hides the line, so rows without one lose that space.
            binding.tvSignature.isVisible = !TextUtils.isEmpty(userBean.signature)
            binding.tvSignature.text = userBean.signature
            // Only the exact string "2" shows the user level; every other value, including an
            // empty one, shows the anchor level.
            if (rankType == "2") {
                binding.userLevel.setUserLevel(userBean.userLevel)
            } else {
                binding.userLevel.setAnchorLevel(userBean.anchorLevel)
            }

            relation(userBean, binding.tvRelation)

            if ((userBean.userStatus?.roomId ?: 0L) > 0 && (userBean.userStatus?.roomRole == 2 || userBean.userStatus?.roomRole == 3)) {
                if (!binding.liveLoading.isAnimating) {
                    binding.liveLoading.setAnimation("anim/ranking_live.json")
                    binding.liveLoading.imageAssetsFolder = "anim/"
                    binding.liveLoading.repeatCount = LottieDrawable.INFINITE
                    binding.liveLoading.visibility = View.VISIBLE
                    binding.liveLoading.playAnimation()
                }
            } else {
                binding.liveLoading.visibility = View.GONE
            }
            // The listener is replaced on each bind so a click acts on the bean currently shown,
            // not the one this recycled holder showed before.
            binding.tvRelation.setOnClickListener(FollowClick(disposable, userBean,
                object : FollowCallBack {
                    override fun followSuccess(userBean: UserBean) {
                        // Rebinds this holder's row so relation() reruns and the button shows the
                        // updated follow state.
                        notifyItemChanged(position)
                    }

                    override fun followError(code: Int, msg: String) {
                        // Errors only show the message as a toast; the button keeps its current
                        // look.
                        UIToast.show(binding.tvRelation.context, msg)
                    }
                }
            ))
        }
    }

    /**
     * Reads the signed-in user through CurrentData on every call, so a row for the current user
     * never shows a follow button.
     */
    private fun relation(userRankingBean: UserRankingBean, tvRelation: TextView) {
        if (userRankingBean.id == CurrentData.user().get().id) {
            tvRelation.isVisible = false
        } else {
            tvRelation.isVisible = true
            when {
                // 0、2 显示关注按钮，1 已关注，3 相互关注
                userRankingBean.followRelation.relation == 0 || userRankingBean.followRelation.relation == 2 -> {
                    tvRelation.text = "关注"
                    tvRelation.setTextColor(ContextCompat.getColor(tvRelation.context, R.color.color_ffb122))
                    tvRelation.background = ContextCompat.getDrawable(tvRelation.context, R.drawable.shape_stroke_ffb122_r22)
                }
                userRankingBean.followRelation.relation == 1 -> {
                    tvRelation.text = "已关注"
                    tvRelation.background = null
                    tvRelation.setTextColor(ContextCompat.getColor(tvRelation.context, R.color.color_121212_30))
                }
                // A relation value outside 0 to 3 matches no branch, so the text, colour and
                // background left from the last row bound to this view stay as they were.
                userRankingBean.followRelation.relation == 3 -> {
                    tvRelation.text = "相互关注"
                    tvRelation.background = null
                    tvRelation.setTextColor(ContextCompat.getColor(tvRelation.context, R.color.color_121212_30))
                }
            }
        }
    }

}
