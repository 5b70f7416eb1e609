/*
 * Lists room users, showing each one's avatar, name and anchor level, and reports a tap on any row
 * to the base adapter as item click type 0.
 */
package com.ixrorel.app.page.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.databinding.ItemGiveGiftSelectUserBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.room.bean.RoomUserBean

class RoomGiveGiftSelectUserAdapter : BaseAdapter<RoomUserBean, RoomGiveGiftSelectUserAdapter.Holder>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemGiveGiftSelectUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        holder.setUserData(getItem(position))
        // The listener is set again on every bind, replacing the one left from the holder's
        // previous position.
        holder.itemView.setOnClickListener {
            onItemClick(0, holder, it)
        }
    }

    inner class Holder(val binding: ItemGiveGiftSelectUserBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Takes UserBean, so each RoomUserBean item is passed here as its UserBean supertype.
         */
        fun setUserData(userBean: UserBean) {
            binding.ivAvatar.setImage(userBean)
            binding.tvName.text = userBean.displayName
            binding.userLevel.setData(userBean.anchorLevel)
        }
    }
}
