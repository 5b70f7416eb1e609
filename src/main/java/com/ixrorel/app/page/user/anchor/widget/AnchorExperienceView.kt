/*
 * Shows a card that lists experience tasks and lets the user act on each one. The constructor
 * inflates the layout into this view and registers the item binder with a binder adapter. It then
 * attaches the adapter to a vertical list, and setData supplies the rows. Tapping a row's receive
 * button opens the page named by that row's scheme.
 */
package com.ixrorel.app.page.user.anchor.widget

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ViewAnchorExperienceBinding
import com.ixrorel.app.page.JumpTool
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceBean
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceItemBean
import com.ixrorel.app.page.user.anchor.itembinder.AnchorExperienceItemBinder
import com.ixrorel.basic.utils.UIUtils

class AnchorExperienceView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewAnchorExperienceBinding.bind(inflate(context, R.layout.view_anchor_experience, this))
    private val adapter = BaseBinderAdapter()

    init {
        adapter.addItemBinder(AnchorExperienceItemBean::class.java, AnchorExperienceItemBinder())

        setBackgroundResource(R.drawable.shape_anchor_item_bg)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = UIUtils.dp2px(context, 16)
            marginEnd = UIUtils.dp2px(context, 16)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Only views registered here report child clicks, so the listener fires just for the
        // receive button.
        adapter.addChildClickViewIds(R.id.tv_receive)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position) as AnchorExperienceItemBean
            when(view.id) {
                R.id.tv_receive-> {
                    // The view's context is cast to Activity, so this view must be created with an
                    // Activity context.
                    JumpTool.jumpPage(context as Activity, Uri.parse(bean.scheme))
                    Log.d("AnchorExperienceView","去领取点击")
                }
            }
        }

    }

    fun setData(bean: AnchorExperienceBean) {
        // setList replaces the rows rather than appending, so each call shows only the new list.
        adapter.setList(bean.list)
    }

}
