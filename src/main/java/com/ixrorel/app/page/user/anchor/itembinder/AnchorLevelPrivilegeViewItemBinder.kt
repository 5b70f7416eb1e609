/*
 * Wraps each privilege bean in a new AnchorLevelPrivilegeView and passes the bean, together with
 * identity, to the view's setData. Because identity is a mutable property read on each bind,
 * changing it affects only holders bound afterwards.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeBean
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelPrivilegeView

class AnchorLevelPrivilegeViewItemBinder(
    var identity: Int = 0
) : BaseItemBinder<AnchorLevelPrivilegeBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: AnchorLevelPrivilegeBean) {
        (holder.itemView as AnchorLevelPrivilegeView).setData(identity, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(AnchorLevelPrivilegeView(context))
    }
}
