/*
 * Base type for home feed row holders. HomeAdapter sets clickProtocol right after it creates a
 * holder, then calls onBindViewHolder with each row's HomeFeedBean.
 */
package com.ixrorel.app.adapter.home.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.library.adapter.ClickProtocol

abstract class AbsFeedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var clickProtocol: ClickProtocol? = null

    abstract fun onBindViewHolder(data: HomeFeedBean, position: Int, payloads: MutableList<Any>)
}
