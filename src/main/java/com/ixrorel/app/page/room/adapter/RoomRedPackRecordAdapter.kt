/*
 * Lists received red-packet records, one row each, with the room name, the owner's room label, the
 * open time, how many were claimed, the total coins and a status line. Each Holder sets its click
 * listener once, when it is created, and reports clicks with id 0. Coin amounts are shown divided
 * by 100.
 */
package com.ixrorel.app.page.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.databinding.ItemRedPackRecordBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.utils.TimeUtils

class RoomRedPackRecordAdapter : BaseAdapter<RedPackReceiveBean, RoomRedPackRecordAdapter.Holder>() {

    inner class Holder(val binding: ItemRedPackRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(0, this, binding.root)
            }
        }

        /**
         * A null item leaves the row untouched, so a reused row keeps the previous record's text.
         */
        fun bindData(redPack: RedPackReceiveBean?) {
            if (redPack != null) {
                // The room name row is hidden when the name is empty, and its text is set only
                // when it is not.
                binding.tvRoomName.visibility = if (redPack.roomName.isEmpty()) View.GONE else View.VISIBLE
                if (redPack.roomName.isNotEmpty()) {
                    binding.tvRoomName.text = redPack.roomName
                }
                binding.tvUserName.text = "%s的直播间".format(redPack.roomCreateUserName)
                binding.tvTime.text = TimeUtils.format(
                    redPack.openTime,
                    "MM-dd HH:mm"
                )
                // envelopeCount is formatted with %s here and converted with toInt() for the
                // fully-claimed check below.
                binding.tvRecipientsNumber.text =
                    "%d/%s人已领取".format(redPack.receiveCount, redPack.envelopeCount)
                binding.tvGoldNumber.text =
                    "金币红包：%s金币".format(redPack.moneyTotal / 100)
                // The status has a fixed order: any refund wins over the fully-claimed case. For
                // example, refundMoney 500 shows the returned message with 5, even if every
                // envelope was claimed.
                if (redPack.refundMoney > 0) {
                    binding.tvGoldRemaining.text = "过期红包已返回至账户"
                    binding.tvGoldRemainingNumber.text = "${redPack.refundMoney / 100}"
                    binding.tvGoldRemainingNumber.visibility = View.VISIBLE
                } else if (redPack.receiveCount == redPack.envelopeCount.toInt()) {
                    binding.tvGoldRemaining.text = "红包已被领取完"
                    binding.tvGoldRemainingNumber.visibility = View.GONE
                } else {
                    // The status text is cleared because holders are reused and may still show an
                    // earlier record's status.
                    binding.tvGoldRemaining.text = ""
                    binding.tvGoldRemainingNumber.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemRedPackRecordBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        holder.bindData(getItem(position))
    }
}
