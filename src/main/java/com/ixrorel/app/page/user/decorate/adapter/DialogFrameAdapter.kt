/*
 * Lists dialog frame choices, one cell per DecorateDialogBean, following the same pattern as the
 * avatar frame list. Holder.bindData sizes the cell square from the screen width, picks the image
 * by usefull, and shows the selected and in-use marks. Taps on any cell go to the base adapter's
 * onItemClick with 0 and the holder.
 */
package com.ixrorel.app.page.user.decorate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.databinding.ItemDecorateDialogBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.decorate.DecorateDialogBean
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

class DialogFrameAdapter : BaseAdapter<DecorateDialogBean, DialogFrameAdapter.Holder>() {
    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDecorateDialogBinding.inflate(LayoutInflater.from(parent?.context),parent,false)
        return Holder(binding)
    }

    override fun onBindItemViewHolder(
        holder: Holder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(getItem(position) as DecorateDialogBean)
    }

    inner class Holder(
        val binding: ItemDecorateDialogBinding
    ) : RecyclerView.ViewHolder(binding.root){
        init {
            // The listener is set once when the holder is created, so a reused holder keeps a
            // single listener.
            binding.root.setOnClickListener {
                onItemClick(0,this, binding.root)
            }
        }

        fun bindData(bean:DecorateDialogBean){
            val context = binding.root.context
            // 设置大小
            var sizeItem = (DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context,58) )/ 3

            binding.simpleView.layoutParams.width = sizeItem
            binding.simpleView.layoutParams.height = sizeItem
            binding.ivCheck.layoutParams.width = sizeItem
            binding.ivCheck.layoutParams.height = sizeItem

            val config = bean.config
            val pic = if (bean.usefull) bean.config.cover  else bean.config.notCover
            binding.simpleView.setImageURI(pic)

            binding.tvName.text = bean.name
            binding.ivCheck.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
            binding.ivUsing.visibility = if (bean.isChecked) View.VISIBLE else View.GONE
        }
    }
}
