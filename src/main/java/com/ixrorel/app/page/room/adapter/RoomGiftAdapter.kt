/*
 * Shows gifts in fixed-size grid cells and tracks shared state: one selected gift, whether it came
 * from a long press, and whether its countdown is showing. setSelectedGift, setLongClickGift and
 * setSelectStartDownAnim change that state and redraw. Each GiftViewHolder reads the state in
 * bindData to choose its highlight and countdown. Taps and long presses reach the base adapter as
 * type 0, and a finished countdown as type 1.
 */
package com.ixrorel.app.page.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.databinding.ItemRoomGiftBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

open class RoomGiftAdapter(context: Context) :
    BaseAdapter<RoomGiftBean, RoomGiftAdapter.GiftViewHolder>() {

    var giftBean: RoomGiftBean? = null

    var itemLongClick = false

    internal var showCountDown = false

    internal var selectPosition = -1

    /**
     * Four cells share the screen width minus 56dp; a 1080px screen at density 3 gives (1080 -
     * 168) / 4 = 228px.
     */
    private var itemWidth = (DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context, 56)) / 4

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(ItemRoomGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(
        holder: GiftViewHolder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.width = itemWidth
            // Height keeps an 80:105 ratio in integer math, so a width of 228 gives 228 * 105 / 80
            // = 299.
            it.height = itemWidth * 105 / 80
        }
        getItem(position)?.let {
            holder.bindData(it)
        }
    }

    /**
     * A different gift replaces giftBean and stops the countdown, while re-selecting the same gift
     * keeps it running. In both cases long-press mode ends and the position is looked up again.
     */
    open fun setSelectedGift(gift: RoomGiftBean) {
        if (isNotSameGift(gift)) {
            this.giftBean = gift
            showCountDown = false
        }
        itemLongClick = false
        selectPosition = getSelectedPosition(giftBean)
        notifyDataSetChanged()
    }

    /**
     * Returns the first index with an equal giftId, or -1 when nothing matches. A null argument
     * matches the first null item or the first item with a null giftId.
     */
    open fun getSelectedPosition(giftBean: RoomGiftBean?): Int {
        getItems()?.forEachIndexed { index, bean ->
            if (bean?.giftId == giftBean?.giftId) {
                return index
            }
        }
        return -1
    }

    open fun isNotSameGift(gift: RoomGiftBean): Boolean {
        return giftBean?.giftId != gift.giftId
    }

    fun setLongClickGift(position: Int) {
        this.giftBean = getItem(position)
        selectPosition = position
        itemLongClick = true
        showCountDown = false
        notifyDataSetChanged()
    }

    fun setSelectStartDownAnim(gift: RoomGiftBean) {
        // Starts the countdown only for the current gift, only outside long-press mode, and only
        // once until something clears showCountDown.
        if (!itemLongClick && !showCountDown && giftBean?.giftId == gift.giftId) {
            showCountDown = true
            notifyDataSetChanged()
        }
    }

    inner class GiftViewHolder(val binding: ItemRoomGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onItemClick(0, this, it)
            }
            binding.root.setOnLongClickListener {
                onItemLongClick(0, this, it)
                return@setOnLongClickListener true
            }
        }

        fun bindData(item: RoomGiftBean) {
            var isSelected = false
            var showCountDown = false
            if (selectPosition == bindingAdapterPosition) {
                isSelected = true
            }
            if (this@RoomGiftAdapter.showCountDown && isSelected) {
                showCountDown = true
            }
            binding.continuousClick.also {

                // Clears the countdown flag and redraws only if this holder still sits at
                // selectPosition, so another row's countdown is left alone.
                it.animatorCallBack = {
                    if (bindingAdapterPosition == selectPosition) {
                        this@RoomGiftAdapter.showCountDown = false
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
                // The countdown's callback is reported to the base adapter as click type 1,
                // separate from type 0 taps.
                it.countDownCallBack = {
                    onItemClick(1, this, it)
                }
            }.setupShowHide(showCountDown)
            binding.itemGift.also {
                it.setGiftBean(item)
                it.setGiftSelected(isSelected, showCountDown, itemLongClick)
            }
        }
    }
}
