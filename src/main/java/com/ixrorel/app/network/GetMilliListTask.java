/*
 * Form task for the getMaiListByMobiles endpoint that parses the data as an ArrayList of
 * ContactsUserBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.ContactsUserBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetMilliListTask extends FormTask<ArrayList<ContactsUserBean>>{

    @Override
    protected void onRequestResult(Reader value) throws Exception {

        // The TypeToken names ArrayList, matching the declared result type, so each element is
        // built as a ContactsUserBean.
        Type type =new TypeToken<ResponseBean<ArrayList<ContactsUserBean>>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);
    }

    @Override
    protected String getPath() {
        return "/salon/maillist/getMaiListByMobiles";
    }

}
