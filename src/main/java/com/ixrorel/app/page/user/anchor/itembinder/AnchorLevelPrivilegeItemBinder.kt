/*
 * Binds one privilege cell in a grid. It sets the cell width to a third of the real screen width
 * less 16dp on each side, then fills in the icon, the name and a caption. The width is written
 * into the holder's existing GridLayoutManager.LayoutParams, so the cell must be laid out by a
 * grid. The caption is hidden when lock is 1; otherwise it shows lockText, or a fixed placeholder
 * when lockText is empty.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.databinding.ItemAnchorLevelPrivilegeBinding
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeItemBean
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

class AnchorLevelPrivilegeItemBinder :
    BaseItemBinder<AnchorLevelPrivilegeItemBean, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: AnchorLevelPrivilegeItemBean) {
        ItemAnchorLevelPrivilegeBinding.bind(holder.itemView).apply {
            val params = (holder.itemView.layoutParams as GridLayoutManager.LayoutParams)
            // 设置宽度
            params.width =
                (DeviceUtil.getScreenRealSize(context).widthPixels - UIUtils.dp2px(
                    context,
                    16 * 2
                )) / 3

            // The icon is set only when a medium cover URL exists. Otherwise the icon is cleared.
            if (data.cover != null && !TextUtils.isEmpty(data.cover?.m)) {
                ivIcon.setImageURI(Uri.parse(data.cover?.m), null)
            } else {
                ivIcon.setImageURI(null as Uri?, null)
            }
            tvTitle.text = data.name

            tvExtra.visibility =
                if ((data.lock == 1)) View.GONE else View.VISIBLE
            if (TextUtils.isEmpty(data.lockText)) {
                tvExtra.text = "敬请期待"
            } else {
                tvExtra.text = data.lockText
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = ItemAnchorLevelPrivilegeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolder(viewBinding.root)
    }
}
