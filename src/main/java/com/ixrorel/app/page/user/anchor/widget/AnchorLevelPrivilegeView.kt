/*
 * Shows a titled card of privileges as a three-column grid. The constructor registers the item
 * binder, styles the card with a background and 16dp side margins, and attaches the grid. setData
 * fills the grid and picks the title by identity. Tapping a cell only logs its bean.
 */
package com.ixrorel.app.page.user.anchor.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ViewAnchorLevelPrivilegeBinding
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeItemBean
import com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelPrivilegeItemBinder
import com.ixrorel.basic.utils.UIUtils

class AnchorLevelPrivilegeView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding =
        ViewAnchorLevelPrivilegeBinding.bind(inflate(context, R.layout.view_anchor_level_privilege, this))
    private val adapter = BaseBinderAdapter()

    init {
        adapter.addItemBinder(AnchorLevelPrivilegeItemBean::class.java, AnchorLevelPrivilegeItemBinder())

        setBackgroundResource(R.drawable.shape_anchor_item_bg)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = UIUtils.dp2px(context, 16)
            marginEnd = UIUtils.dp2px(context, 16)
        }

        // Three cells per row, so seven privileges, for example, fill rows of 3, 3 and 1.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

        // The lambda's adapter parameter shadows the field; the type check skips any item that is
        // not a privilege bean.
        adapter.setOnItemClickListener { adapter, _, position ->
            val currentBean = adapter.data[position]
            if (currentBean is AnchorLevelPrivilegeItemBean) {
                Log.d("PrivilegeView", currentBean.toString())
            }
        }
    }

    fun setData(identity: Int,bean: AnchorLevelPrivilegeBean) {
        adapter.setList(bean.list)
        // Identity 1 selects the user level title; any other value, including 0, selects the
        // anchor level title.
        binding.tvTitle.text = if (identity == 1) "用户等级特权" else "主播等级特权"
    }

}
