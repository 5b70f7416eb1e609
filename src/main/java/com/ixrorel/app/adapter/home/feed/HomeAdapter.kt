/*
 * Shows the home feed under a header view, with each HomeFeedBean mapped to a room row or a
 * trailer row by its type. getChildViewType picks the view type, onCreateItemViewHolder builds the
 * matching AbsFeedHolder subclass, and onBindItemViewHolder hands the bean to that holder. Room
 * and trailer holders get a ClickProtocol that forwards taps to the adapter's onItemClick.
 */
package com.ixrorel.app.adapter.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.databinding.ItemHomeBinding
import com.ixrorel.app.databinding.ItemHomeTrailerBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.adapter.ClickProtocol

class HomeAdapter(v: View) :
    BaseAdapter<HomeFeedBean, AbsFeedHolder>() {

    companion object {
        // 房间
        const val ITEM_TYPE_ROOM = 1 shl 12
        // 预告
        const val ITEM_TYPE_TRAILER = ITEM_TYPE_ROOM + 1

    }

    init {
        // The header view passed to the constructor is registered once, when the adapter is built.
        setHeadView(v)
    }

    override fun getChildViewType(position: Int): Int {
        // Only type 1 maps to a room row. Every other value, including unexpected ones, maps to a
        // trailer row.
        return when (getItem(position).type) {
            1 -> ITEM_TYPE_ROOM
            else -> ITEM_TYPE_TRAILER
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_ROOM -> {
                createRoomHolder(parent)
            }
            ITEM_TYPE_TRAILER -> {
                createTrailerHolder(parent)
            }
            else -> {
                // Reached only for view types other than the two constants, which get an
                // UnknownHolder that binds nothing.
                createUnknownHolder(parent)
            }
        }
    }

    override fun onBindItemViewHolder(
        holder: AbsFeedHolder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        getItem(position)?.let {
            holder.onBindViewHolder(it, position, payloads)
        }
    }


    private fun createUnknownHolder(parent: ViewGroup): AbsFeedHolder {
        return UnknownHolder(ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createRoomHolder(parent: ViewGroup): AbsFeedHolder {
        return RoomHolder(ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // Forwards holder clicks unchanged to the adapter's onItemClick. Room rows send 0 and
            // trailer rows send 1 as the first argument, so one listener can tell them apart.
            clickProtocol = ClickProtocol {position, holder, view ->
                onItemClick(position, holder, view)
            }
        }
    }

    private fun createTrailerHolder(parent: ViewGroup): AbsFeedHolder {
        return TrailerHolder(ItemHomeTrailerBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            clickProtocol = ClickProtocol {position, holder, view ->
                onItemClick(position, holder, view)
            }
        }
    }
}
