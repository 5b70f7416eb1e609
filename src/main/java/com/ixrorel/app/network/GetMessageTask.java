/*
 * Form task for the message-list endpoint that parses a ResponseDataListBean of MessageBean items.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.MessageBean;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

/**
 * 获取消息列表
 */
public class GetMessageTask extends FormTask<ResponseDataListBean<MessageBean>> {


    /**
     * No parameters are added here; any paging must be set through the inherited addParams.
     */
    public GetMessageTask(){
    }


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The inline TypeToken keeps both generic levels through erasure, so each element is built
        // as a MessageBean.
        this.responseBean = gson.fromJson(value, new TypeToken<ResponseBean<ResponseDataListBean<MessageBean>>>() {
        }.getType());


    }




    @Override
    protected String getPath() {
        return "/salon/message/getMessageList";
    }
}
