/*
 * Lists avatar frame choices, one cell per DecorateAvatarBean. onCreateItemViewHolder inflates the
 * cell layout into a Holder, and onBindItemViewHolder casts the item at the position and hands it
 * to Holder.bindData. bindData sets the frame image, the name, the in-use and selected marks, and
 * a square size worked out from the screen width. Taps on any cell go to the base adapter's
 * onItemClick.
 */
package com.ixrorel.app.page.user.decorate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.databinding.ItemDecorateAvatarBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.library.bean.decorate.DecorateAvatarBean
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

class AvatarFrameAdapter : BaseAdapter<DecorateAvatarBean, AvatarFrameAdapter.Holder>() {
    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDecorateAvatarBinding.inflate(LayoutInflater.from(parent?.context),parent,false)
        return Holder(binding)
    }

    override fun onBindItemViewHolder(
        holder: Holder,
        viewType: Int,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(getItem(position) as DecorateAvatarBean)
    }

    inner class Holder(
        val binding: ItemDecorateAvatarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(0,this, binding.root)
            }
        }


        fun bindData(bean: DecorateAvatarBean){
            val context = binding.tvName.context
            val config = bean.config
            // A usable frame shows config.cover, otherwise config.notCover.
            val pic = if (bean.useful) bean.config.cover else bean.config.notCover
            binding.imageAvatarFrame.setImageURI(pic)
            binding.tvName.text = bean.name
            binding.ivUsing.visibility = if (bean.isChecked) View.VISIBLE else View.GONE // 是否选择了，即当前当用
            binding.ivCheck.visibility = if (bean.isSelected) View.VISIBLE else View.GONE  // 是否为新的选择

            // 设置宽高
            var sizeItem = (DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context,58)) / 3

            binding.imageAvatarFrame.layoutParams.width = sizeItem
            binding.imageAvatarFrame.layoutParams.height = sizeItem

            // The check mark is 3dp smaller than the frame on each side.
            binding.ivCheck.layoutParams.width = sizeItem - UIUtils.dp2px(context,3)
            binding.ivCheck.layoutParams.height = sizeItem - UIUtils.dp2px(context,3)


        }

    }
}
