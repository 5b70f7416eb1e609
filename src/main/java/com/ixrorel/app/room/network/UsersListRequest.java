/*
 * Fetches a room's member list and parses it into ResponseBean<RoomUserListResponseBean>. Because
 * the member JSON is grouped by list, each member's role is then set from the list it arrived in.
 */
package com.ixrorel.app.room.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.RoomUserListResponseBean;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UsersListRequest extends FormTask<RoomUserListResponseBean> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<RoomUserListResponseBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
        // Only a code of 1 with non-null data is post-processed. Speakers get toSpeaker, followed
        // users get toVip, and the others list keeps whatever role parsing gave it.
        if (responseBean.getCode() == 1) {
            if (responseBean.getData() != null) {
                if (responseBean.getData().getSpeakers() != null)
                    for (RoomUserBean user : responseBean.getData().getSpeakers())
                        user.getRole().toSpeaker();
                if (responseBean.getData().getVips() != null)
                    for (RoomUserBean user : responseBean.getData().getVips())
                        user.getRole().toVip();
            }
        }
    }

    @Override
    protected String getPath() {
        return "/salon/room/getMembersByRoomId";
    }
}
