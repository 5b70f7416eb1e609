/*
 * Shows a list of gift batch options, each as one button whose text stacks an enlarged white title
 * over its subtitle. A tap on the button plays a short press effect and a selection animation on
 * the item, then reports the click through onItemClick with id 0. giftBean is stored for callers
 * and is not read anywhere in this adapter.
 */
package com.ixrorel.app.page.room.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMultipleGiftBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.page.room.bean.BatchConfig
import com.ixrorel.app.page.room.bean.RoomGiftBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

class RoomMultipleGiftAdapter : BaseAdapter<BatchConfig, RoomMultipleGiftAdapter.Holder>() {

    class Holder(val binding: ItemRoomMultipleGiftBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(batchConfig: BatchConfig) {
            // Title and subtitle are joined by a newline, so the range 0 until title.length covers
            // only the title; for title "10" the spans cover characters 0 to 2 and the subtitle
            // keeps the button's own size and color.
            val spannableString = SpannableString("${batchConfig.title}\n${batchConfig.subtitle}").apply {
                setSpan(
                    RelativeSizeSpan(1.75f),
                    0,
                    batchConfig.title.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
                setSpan(
                    ForegroundColorSpan(-0x1),
                    0,
                    batchConfig.title.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.btnGiveGift.setText(spannableString)
        }

        fun startAnim() {
            binding.btnGiveGift.animStart()
            // The press effect started just above is ended 250 ms later on the main thread, so it
            // shows as a brief flash.
            Observable.timer(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.btnGiveGift.animStop()
                }
            // The selection animation plays on the whole item, not only on the button.
            binding.root.startAnimation(
                AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.room_gift_selected
                )
            )
        }
    }

    /**
     * 礼物数据
     */
    var giftBean: RoomGiftBean? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemRoomMultipleGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(
        holder: Holder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(getItem(position))
        // The listener is set again on every bind so that it always captures the holder currently
        // showing this item.
        holder.binding.btnGiveGift.setOnClickListener {
            holder.startAnim()
            onItemClick(0, holder, holder.itemView)
        }
    }

}
