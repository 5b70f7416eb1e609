/*
 * Form request to /salon/user/dress/up that sends a privilege type, level, type and privilege id.
 * It reads back a ResponseBean carrying a Boolean result.
 */
package com.ixrorel.app.page.user.decorate.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class DressUpRequest() : FormTask<Boolean>() {
    constructor(privilegeType: String,level: String,type:String,privilegeId: Int) : this(){
        addParams("privilegeType",privilegeType)
        addParams("level",level)
        addParams("type",type)
        // The id is sent as its decimal string, so 12 becomes "12".
        addParams("privilegeId","$privilegeId")
    }
    override fun onRequestResult(reader: Reader) {
        val type = object :TypeToken<ResponseBean<Boolean>>(){}.type
        responseBean = gson.fromJson(reader,type)
    }

    override fun getPath(): String {
        return "/salon/user/dress/up"
    }
}
