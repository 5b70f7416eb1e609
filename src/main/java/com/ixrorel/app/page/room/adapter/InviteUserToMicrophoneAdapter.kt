/*
 * Feeds one RecyclerView a mixed list in which String items become section headings and
 * RoomUserBean items become user rows with an invite button. getChildViewType picks the row type
 * from each item's runtime class. onCreateItemViewHolder builds the matching holder, and
 * onBindItemViewHolder casts the item back before binding. A tap on the invite button goes to the
 * base adapter's onItemClick with type 0. The adapter never changes a user's invited state itself:
 * that state comes from isSelected on the bean each time the row is bound.
 */
package com.ixrorel.app.page.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomInviteUserBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick

/**
 * 邀请用户上麦
 *
 */
class InviteUserToMicrophoneAdapter(
    val context: Context
) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getChildViewType; onCreateItemViewHolder tests only
     * ITEM_TYPE_ROOM_USER, so any other code gets a title row.
     */
    companion object {
        const val ITEM_TYPE_TITLE = 1001
        const val ITEM_TYPE_ROOM_USER = 1002
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_ROOM_USER)
            RoomUserHolder(
                ItemRoomInviteUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        else
            TitleHolder(
                TextView(parent.context).apply {
                    // The id lets TitleHolder find this TextView with findViewById, since the
                    // heading view is built in code rather than inflated.
                    id = R.id.tvTitle
                    textSize = 13f
                    setTextColor(ContextCompat.getColor(context, R.color.color_0C1017))
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        // Margins are 16dp left, 20dp top, 0 right and 12dp bottom, each converted
                        // to pixels for the screen density.
                        it.setMargins(
                            UIUtils.dp2px(context, 16),
                            UIUtils.dp2px(context, 20),
                            0,
                            UIUtils.dp2px(context, 12)
                        )
                    }
                }
            )

    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        viewType: Int,
        position: Int,
        payloads: List<Any>
    ) {
        if (holder is TitleHolder) {
            holder.bindData(getItem(position) as String)
        }
        if (holder is RoomUserHolder) {
            holder.bindData(getItem(position) as RoomUserBean)
        }
    }

    /**
     * Anything that is not a RoomUserBean counts as a title, so every item must be a RoomUserBean
     * or a String; any other type reaches the String cast in onBindItemViewHolder.
     */
    override fun getChildViewType(position: Int): Int {
        return if (getItem(position) is RoomUserBean)
            ITEM_TYPE_ROOM_USER
        else
            ITEM_TYPE_TITLE
    }

    inner class RoomUserHolder(private val binding: ItemRoomInviteUserBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnInvite.setOnClickListener(object : SingleClick(){
                override fun onDo(v: View?) {
                    this@InviteUserToMicrophoneAdapter.onItemClick(0, this@RoomUserHolder, v)
                }
            })
        }
        fun bindData(userBean: RoomUserBean) {
            binding.ivAvatar.setImage(userBean)
            binding.tvName.text = userBean.displayName
            binding.widgetLevel.setData(userBean)
            binding.btnInvite.isSelected = userBean.isSelected
            // The button's selected state and its label both follow isSelected, so rebinding after
            // the bean changes updates them together.
            binding.btnInvite.text = if (userBean.isSelected) "已邀请" else "邀请"
        }
    }

    inner class TitleHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bindData(title: String) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = title
        }
    }
}
