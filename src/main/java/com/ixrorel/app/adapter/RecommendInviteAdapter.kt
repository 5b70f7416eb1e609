/*
 * Shows a list of UserBean entries as rows inflated from item_recommend_invite through data
 * binding. Each row shows the avatar, display name and signature. onCreateItemViewHolder builds a
 * Holder, and onBindItemViewHolder fills it from the item at that position. A tap on the accept
 * button goes to the base adapter's onItemClick.
 */
package com.ixrorel.app.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRecommendInviteBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.UserBean

class RecommendInviteAdapter : BaseAdapter<UserBean, RecommendInviteAdapter.Holder>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_recommend_invite, parent, false
            )
        )
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let {
            holder.binding.ivAvatar.setImage(it)
            holder.binding.tvUserName.text = it.displayName
            holder.binding.tvDesc.text = it.signature
            // A null or empty signature hides the description with GONE, so the row takes no space
            // for it. VISIBLE must be set again in the other branch because recycled rows keep the
            // last visibility.
            if (TextUtils.isEmpty(it.signature)) {
                holder.binding.tvDesc.visibility = View.GONE
            } else {
                holder.binding.tvDesc.visibility = View.VISIBLE
            }
        }
    }


    inner class Holder(val binding: ItemRecommendInviteBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnAccept.setOnClickListener {
                // The fixed 0 is passed as the first argument, and the holder itself is passed so
                // the receiver can work out which row was tapped.
                onItemClick(0, this, it)
            }
        }
    }
}
