/*
 * Binds a list of UserRankingBean rows into ranking items, one ItemRankingBinding per view holder.
 * Each holder wires its avatar click and rank font once when created, then bindData restyles and
 * refills the row on every bind. The first three layout positions get a larger orange rank number,
 * and a looping live animation appears only for users in a room with role 2 or 3.
 */
package com.ixrorel.app.page.ranking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRankingBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.util.NumberUtil

class RankingAdapter : BaseAdapter<UserRankingBean, RankingAdapter.Holder>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: List<Any>) {
        // The item is cast to UserRankingBean, so the list must hold only that type.
        holder.bindData(getItem(position) as UserRankingBean)
    }

    inner class Holder(val binding: ItemRankingBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder rather than per bind; onItemClick gets the holder and view, not
            // a bean, so the clicked row is resolved from the holder.
            binding.ivAvatar.setOnClickListener {
                onItemClick(0, this, it)
            }
            binding.tvUserRanking.setTypeface("fonts/SemiBoldItalic.ttf")
        }

        fun bindData(userBean: UserRankingBean) {

            // Layout positions 0, 1 and 2 count as the top three; position 3 and later use the
            // plain style.
            if (layoutPosition < 3) {
                binding.tvUserRanking.setTextColor(
                    ContextCompat.getColor(
                        binding.tvUserRanking.context,
                        R.color.color_ff8600
                    )
                )
                binding.tvUserRanking.textSize = 18.0f
            } else {
                // Both branches set size and colour because recycled holders keep the styling of
                // their last row.
                binding.tvUserRanking.textSize = 15.0f
                binding.tvUserRanking.setTextColor(
                    ContextCompat.getColor(
                        binding.tvUserRanking.context,
                        R.color.color_0C1017
                    )
                )
            }

            binding.ivAvatar.setImage(userBean)
            binding.tvUserName.text = userBean.displayName
            binding.tvUserRanking.text = "${userBean.ranking}"
            binding.tvContributionValue.text =
                NumberUtil.format2String(userBean.rankScore)
            binding.anchorLevel.setData(userBean.anchorLevel)
            binding.tvHelpValue.text =
                binding.tvHelpValue.context.getString(
                    R.string.rank_help_value,
                    NumberUtil.formatInt(
                        binding.tvHelpValue.context,
                        userBean.help
                    )
                )

            // A null status or roomId falls back to 0 and hides the indicator; for example, roomId
            // 5 with roomRole 2 shows it, while roomRole 1 hides it.
            if ((userBean.userStatus?.roomId ?: 0L) > 0 && (userBean.userStatus?.roomRole == 2 || userBean.userStatus?.roomRole == 3)) {
                // Skipping setup while already animating keeps a rebind of the same live row from
                // restarting the loop.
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
        }

    }
}
