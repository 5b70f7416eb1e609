/*
 * Shows a ranking of room users with rank, avatar, name, level and score. Users with a positive
 * rankScore show their ranking colored by row position; the others show "-" in the muted color.
 * Taps on an avatar are reported through onItemClick with id 0.
 */
package com.ixrorel.app.page.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomOnlineUsersBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.room.UserRankingBean

class RoomUserRankingAdapter : BaseAdapter<UserRankingBean, RoomUserRankingAdapter.Holder>() {

    inner class Holder(val binding: ItemRoomOnlineUsersBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(userBean: UserRankingBean) {
            // A score of zero or less shows "-" whatever the ranking field holds.
            binding.tvRanking.text = if (userBean.rankScore > 0L) userBean.ranking.toString() else "-"
            if (userBean.rankScore > 0L)
                binding.tvRanking.setTextColor(getRankingColor())
            else
                binding.tvRanking.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_0C1017_40
                    )
                )
            binding.ivAvatar.setImage(userBean)
            binding.tvName.text = userBean.displayName
            binding.userLevel.setData(userBean.userLevel)
            binding.tvContribute.text = userBean.rankScore.toString()
        }

        /**
         * The color depends on the row position, not on the ranking value: rows 0, 1 and 2 get
         * three distinct colors, and a user ranked 1 shown in row 3 gets the muted color.
         */
        private fun getRankingColor(): Int {
            return when (bindingAdapterPosition) {
                0 -> ContextCompat.getColor(binding.root.context, R.color.color_FF3A3A)
                1 -> ContextCompat.getColor(binding.root.context, R.color.color_ff7300)
                2 -> ContextCompat.getColor(binding.root.context, R.color.color_ffc300)
                else -> ContextCompat.getColor(binding.root.context, R.color.color_0C1017_40)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemRoomOnlineUsersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(
        holder: Holder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(getItem(position))
        // The listener is set again on every bind and passes the avatar view that was clicked.
        holder.binding.ivAvatar.setOnClickListener {
            onItemClick(0, holder, it)
        }
    }

}
