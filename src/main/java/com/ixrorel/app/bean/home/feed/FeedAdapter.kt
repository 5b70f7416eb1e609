/*
 * Turns one home feed JSON object into a HomeFeedBean in two passes: it first reads the object as
 * a type plus raw content, then parses that content again into the bean class that the type
 * selects.
 */
package com.ixrorel.app.bean.home.feed

import com.ixrorel.basic.gson.GsonUtil
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class FeedAdapter : TypeAdapter<HomeFeedBean>() {

    private val gson = GsonUtil.getGson()
    override fun write(out: JsonWriter?, value: HomeFeedBean?) {
    }

    override fun read(reader: JsonReader): HomeFeedBean {
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            // Skipping consumes the non-object value, so the enclosing reader stays in step.
            reader.skipValue()
            return HomeFeedBean()
        }
        val feedCache: FeedCacheBean = gson.fromJson(reader, FeedCacheBean::class.java)
        val feedBean = HomeFeedBean(feedCache.type)
        feedBean.content = when (feedBean.type) {
            // room
            1 -> gson
                .fromJson(feedCache.content, HomeFeedRoomBean::class.java)
            // trailer
            2 -> gson
                .fromJson(feedCache.content, HomeFeedTrailerBean::class.java)
            else -> return HomeFeedBean()
        }
        return feedBean
    }
}
