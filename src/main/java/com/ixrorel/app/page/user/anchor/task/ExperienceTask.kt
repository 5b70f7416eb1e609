/*
 * Requests the task list path and parses its JSON reply through Gson as a ResponseBean wrapping a
 * list of AnchorExperienceItemBean entries, which it stores in responseBean.
 */
package com.ixrorel.app.page.user.anchor.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceItemBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class ExperienceTask : FormTask<ArrayList<AnchorExperienceItemBean>>() {

    override fun onRequestResult(reader: Reader) {
        val listType = object : TypeToken<ResponseBean<List<AnchorExperienceItemBean>>>() {}.type
        responseBean = gson.fromJson(reader, listType)
    }

    override fun getPath(): String {
        return "/salon/user/getTask"
    }

}
