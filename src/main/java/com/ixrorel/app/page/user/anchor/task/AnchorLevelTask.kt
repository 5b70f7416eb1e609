/*
 * Requests the anchor level detail path and turns its JSON reply into a ResponseDataBean of
 * AnchorLevelItemBean entries, wrapped in a ResponseBean and kept in responseBean.
 */
package com.ixrorel.app.page.user.anchor.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelItemBean
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class AnchorLevelTask : FormTask<ResponseDataBean<AnchorLevelItemBean>>() {

    override fun onRequestResult(reader: Reader) {
        // An anonymous TypeToken subclass keeps the nested generic types, which Gson needs at
        // runtime.
        val listType = object : TypeToken<ResponseBean<ResponseDataBean<AnchorLevelItemBean>>>() {}.type
        responseBean = gson.fromJson(reader,listType)
    }

    override fun getPath(): String {
        return "/salon/user/getAnchorLevelDetail"
    }

}
