/*
 * Requests the privileges path and parses the JSON reply through Gson as a ResponseBean wrapping a
 * list of AnchorLevelPrivilegeItemBean entries, kept in responseBean.
 */
package com.ixrorel.app.page.user.anchor.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeItemBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class PrivilegeTask : FormTask<ArrayList<AnchorLevelPrivilegeItemBean>>() {
    override fun onRequestResult(reader: Reader) {
        // The full wrapper type is spelled out so Gson can rebuild the generic list.
        val listType =
            object : TypeToken<ResponseBean<List<AnchorLevelPrivilegeItemBean>>>() {}.type
        responseBean = gson.fromJson(reader, listType)
    }

    override fun getPath(): String {
        return "/salon/user/getPrivileges"
    }
}
