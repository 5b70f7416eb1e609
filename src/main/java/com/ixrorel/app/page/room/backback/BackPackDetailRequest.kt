/*
 * Form request for the item detail shown in BackPackDetailFragment; the JSON body is parsed into
 * ResponseBean<BackPackResultBean> and stored in responseBean.
 */
package com.ixrorel.app.page.room.backback

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.BackPackResultBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取详情数据
 */
class BackPackDetailRequest : FormTask<BackPackResultBean>() {
    override fun getPath(): String = "/salon/gift/getHeadFrame"

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<BackPackResultBean>>() {}.type)
    }
}
