/*
 * Form task for the alive-friends endpoint that parses a ResponseDataBean of FriendBean items,
 * with an optional constructor that sends a limit.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

public class FriendsRequest extends FormTask<ResponseDataBean<FriendBean>> {

    /**
     * No limit param is added by this constructor.
     */
    public FriendsRequest() {
    }

    /**
     * The limit is sent as a decimal string; for example, 10 becomes "10".
     */
    public FriendsRequest(int limit) {
        super.addParams("limit", String.valueOf(limit));
    }

    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The inline TypeToken keeps both generic levels, so the elements come back as FriendBean.
        this.responseBean = gson.fromJson(value, new TypeToken<ResponseBean<ResponseDataBean<FriendBean>>>() {}.getType());
    }

    @Override
    protected String getPath() {
        return "/salon/user/getAliveFriends";
    }

}
