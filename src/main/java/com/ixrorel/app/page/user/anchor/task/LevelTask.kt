/*
 * Requests the user level detail path and parses the reply in the same wrapped shape as
 * AnchorLevelTask: a ResponseBean around a ResponseDataBean of AnchorLevelItemBean entries.
 */
package com.ixrorel.app.page.user.anchor.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelItemBean
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class LevelTask : FormTask<ResponseDataBean<AnchorLevelItemBean>>() {

    override fun onRequestResult(reader: Reader) {
        val listType = object : TypeToken<ResponseBean<ResponseDataBean<AnchorLevelItemBean>>>() {}.type
        responseBean = gson.fromJson(reader,listType)
    }

    override fun getPath(): String {
        return "/salon/user/getUserLevelDetail"
    }

}
