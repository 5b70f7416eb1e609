/*
 * Shows the red-envelope options to send and highlights the row at selectPosition by setting the
 * selected state on several of its views. Clicks are reported through onItemClick with id 0. A
 * change to selectPosition redraws only the old and the new row.
 */
package com.ixrorel.app.page.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.databinding.ItemSelectRedEnvelopeBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.page.room.bean.RedPackSendBean

class RoomSelectRedEnvelopeAdapter : BaseAdapter<RedPackSendBean, RoomSelectRedEnvelopeAdapter.Holder>() {

    /**
     * Starts on the first item. Setting the same value does nothing; moving from 0 to 2 rebinds
     * rows 0 and 2.
     */
    var selectPosition = 0
        set(value) {
            if (field != value) {
                // The old index is kept so both rows can be notified after field holds the new
                // value, which their rebinding then reads.
                val tempPosition = field
                field = value
                notifyItemChanged(tempPosition)
                notifyItemChanged(field)
            }
        }

    inner class Holder(val binding: ItemSelectRedEnvelopeBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(0, this, binding.root)
            }
        }

        fun bindData(redPack: RedPackSendBean) {
            // Selection is matched against the holder's adapter position, not the item itself.
            val isSelect = selectPosition == bindingAdapterPosition
            binding.rootView.isSelected = isSelect
            binding.redEnvelopeInfoBg.isSelected = isSelect
            binding.tvGoldNumber.isSelected = isSelect
            binding.tvRecipientsNumber.isSelected = isSelect
            binding.ivRedEnvelope.setImageURI(redPack.icon)
            // Amount is shown divided by 100; the count fills both the claim label and the
            // multiplier tip.
            binding.tvGoldNumber.text = (redPack.amount / 100).toString()
            binding.tvRecipientsNumber.text = "%d人领取".format(redPack.count)
            binding.tvRecipientsNumberTips.text = "x%d".format(redPack.count)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemSelectRedEnvelopeBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        val redPack = getItem(position)
        holder.bindData(redPack)
    }
}
