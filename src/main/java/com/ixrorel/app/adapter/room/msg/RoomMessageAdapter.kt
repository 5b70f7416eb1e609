/*
 * Binds room chat messages to a RecyclerView. Each MsgTextBean's type code becomes its view type.
 * onCreateViewHolder maps the known codes to holder classes, and onBindViewHolder passes the bean
 * to that holder. Every holder inflates the same item_room_message layout, so message types differ
 * only in how their holder fills it. Unknown codes fall back to the 20306 holder.
 */
package com.ixrorel.app.adapter.room.msg

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.basic.recycler.DataAdapter

class RoomMessageAdapter : DataAdapter<MsgTextBean, BViewHolder>() {

    init {
        // Starts with an empty list, so getItemCount reports 0 before any messages are added.
        items = ArrayList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's type code is the view type. A missing item maps to 0, which reaches the
        // default branch.
        return getItem(position)?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BViewHolder {
        // For example, type 20312 gets an H20312Holder, while a type such as 0 or 99 goes to
        // createDefaultAdapter.
        return when (viewType) {
            20306 -> create20306Adapter(parent)
            20302 -> create20302Adapter(parent)
            20312 -> create20312Adapter(parent)
            20316 -> create20316Adapter(parent)
            20319 -> create20319Adapter(parent)
            20400 -> create20400Adapter(parent)
            else -> createDefaultAdapter(parent)
        }
    }

    override fun onBindViewHolder(holder: BViewHolder, position: Int) {
        // A position with no item binds nothing, and the holder keeps whatever it showed before.
        getItem(position)?.let {
            holder.onBindViewHolder(it)
        }
    }

    override fun onViewRecycled(holder: BViewHolder) {
        super.onViewRecycled(holder)
    }

    private fun createDefaultAdapter(parent: ViewGroup): BViewHolder {
        // The parent is passed so the item gets the right layout params. attachToRoot is false
        // because RecyclerView attaches item views itself.
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        // The default case reuses H20306Holder, so messages of any unlisted type render as 20306
        // messages.
        return H20306Holder(binding)
    }

    /**
     * This factory and the ones below differ only in the holder class wrapped around the same
     * binding.
     */
    private fun create20302Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20302Holder(binding)
    }

    private fun create20306Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20306Holder(binding)
    }

    private fun create20312Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20312Holder(binding)
    }

    private fun create20316Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20316Holder(binding)
    }

    private fun create20319Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20319Holder(binding)
    }

    private fun create20400Adapter(parent: ViewGroup): BViewHolder {
        val binding: ItemRoomMessageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_room_message,
                parent,
                false
            )
        return H20400Holder(binding)
    }


}
