/*
 * Hands each level bean, together with the stored current level, to a new AnchorLevelView.
 * setCurrentLevel only updates the field, so items already bound keep the old value until they are
 * bound again; it must be called before the adapter refreshes.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelBean
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelView

class AnchorLevelViewItemBinder : BaseItemBinder<AnchorLevelBean, BaseViewHolder>() {

    private var currentLevel: Int = 0

    fun setCurrentLevel(value: Int) {
        currentLevel = value
    }

    override fun convert(holder: BaseViewHolder, data: AnchorLevelBean) {
        (holder.itemView as AnchorLevelView).setData(data, currentLevel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(AnchorLevelView(context))
    }
}
