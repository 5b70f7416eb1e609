/*
 * Shows up to the first three entries of a ranking list as avatars, each with a frame image that
 * marks its place. setTopUserRankingData replaces the whole backing list and redraws, getItemCount
 * caps the rows at three, and each holder reads its entry from the shared list by position. Clicks
 * go to the listener with the view and adapter position, and no user object.
 */
package com.ixrorel.app.adapter.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.R
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.view.AvatarView
import com.ixrorel.basic.view.SingleClick

class RoomTopUserRankingAdapter : RecyclerView.Adapter<RoomTopUserRankingAdapter.UserHolder>() {


    val list = ArrayList<UserRankingBean>()

    var listener: ((View, Int, UserBean?) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_room_top_user, parent, false)
        return UserHolder(view)
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        // Caps the visible rows, so five entries show three rows and two entries show two.
        return if (list.size <= 3) list.size else 3
    }

    fun setTopUserRankingData(rankingData: List<UserRankingBean>) {
        this.list.clear()
        this.list.addAll(rankingData)
        // The whole list is swapped, so every row is rebound instead of diffed.
        notifyDataSetChanged()
    }

    inner class UserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: AvatarView = itemView.findViewById(R.id.iv_avatar)
        val ivFrame: ImageView = itemView.findViewById(R.id.iv_frame)

        init {
            itemView.setOnClickListener(object : SingleClick() {
                override fun onDo(v: View) {
                    // The user argument is always null here, so the listener must read list at the
                    // given position to know who was tapped.
                    listener?.invoke(v, bindingAdapterPosition, null)
                }
            })
        }

        fun bindData(position: Int) {
            val bean = list[position]
            ivAvatar.setImage(bean.avatar, bean.displayName)
            // A rank score of zero or less hides the frame, though the drawable below is still
            // set.
            ivFrame.visibility = if (bean.rankScore > 0) View.VISIBLE else View.GONE
            // Adapter position 0 becomes ranking 1, so the first row gets frame 1.
            ivFrame.setImageResource(getPictureFrame(position + 1))
        }

        /**
         * Any ranking other than 1 or 2 falls to the third frame; with the three-row cap, that is
         * only rank 3.
         */
        private fun getPictureFrame(ranking: Int): Int {
            return when (ranking) {
                1 -> R.drawable.ic_user_ranking_frame_s_1
                2 -> R.drawable.ic_user_ranking_frame_s_2
                else -> R.drawable.ic_user_ranking_frame_s_3
            }
        }
    }
}
