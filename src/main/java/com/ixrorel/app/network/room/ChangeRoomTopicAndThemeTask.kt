package com.ixrorel.app.network.room

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 修改房间主题、话题或公告，为空的参数不提交
 */
class ChangeRoomTopicAndThemeTask(
    roomId: String,
    color: String? = null,
    img: String? = null,
    topic: String? = null,
    notice: String? = null
) : FormTask<Any>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<Any>>() {}.type)
    }

    override fun getPath(): String = "/salon/room/changeTopicAndTheme"

    init {
        addParams("roomId", roomId)
        addParams("color", color)
        addParams("img", img)
        addParams("topic", topic)
        addParams("notice", notice)
    }
}
