package com.ixrorel.app.bean.home.feed

import com.google.gson.annotations.JsonAdapter

/**
 * 用于重写feed流
 *  @sample com.ixrorel.app.bean.home.feed.HomeFeedRoomBean
 *  @sample com.ixrorel.app.bean.home.feed.HomeFeedTrailerBean
 */
@JsonAdapter(FeedAdapter::class)
data class HomeFeedBean(
    val type: Int,   //1: HomeFeedRoomBean, 2: HomeFeedTrailerBean
    //内容，由 FeedAdapter 按 type 解析
    var content: Any?
) {
    /**
     * Placeholder for skipped or unknown feed items; -1 matches no content type.
     */
    constructor() : this(-1, null)

    /**
     * A missing type becomes -1.
     */
    constructor(type: Int?) : this(type ?: -1, null)

}
