/*
 * Fallback row for view types HomeAdapter does not recognize. It inflates the room layout but
 * binds nothing, so the row keeps the layout's default content.
 */
package com.ixrorel.app.adapter.home.feed

import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.databinding.ItemHomeBinding

class UnknownHolder(val binding: ItemHomeBinding) :
    AbsFeedHolder(binding.root) {

    override fun onBindViewHolder(data: HomeFeedBean, position: Int, payloads: MutableList<Any>) {

    }
}
