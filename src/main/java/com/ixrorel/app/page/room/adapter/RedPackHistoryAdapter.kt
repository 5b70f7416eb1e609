/*
 * Lists red-pack results, one row per RedPackResultBean, showing the user's display name and the
 * money field divided by 100.
 */
package com.ixrorel.app.page.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.databinding.ItemRedHistoryLayoutBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.page.room.bean.RedPackResultBean

class RedPackHistoryAdapter : BaseAdapter<RedPackResultBean, RedPackHistoryAdapter.Holder>() {
    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemRedHistoryLayoutBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // A null item binds nothing, so the reused row keeps whatever text it had before.
        getItem(position)?.let {
            holder.binding.txtName.text = it.user.displayName
            // Integer division drops the remainder: money 250 shows as 2, and 99 shows as 0.
            holder.binding.txtMoney.text = (it.money / 100).toString()
        }

    }

    class Holder(val binding: ItemRedHistoryLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
