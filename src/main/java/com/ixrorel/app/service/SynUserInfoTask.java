/*
 * Fetches the user's details at startup, in the background phase. It copies four fields (laveIcon,
 * wbBindInfo, avatar and headShort) into the stored current member, saves it and posts a
 * UserInfoChangeEvent on the default EventBus. The UI phase does nothing, and the task never stops
 * startup.
 */
package com.ixrorel.app.service;

import android.app.Activity;
import android.content.Context;

import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.UserDetailBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.UserGetTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.system.StartupTask;

import org.greenrobot.eventbus.EventBus;

public class SynUserInfoTask implements StartupTask {

    @Override
    public boolean isTermination() {
        return false;
    }

    @Override
    public StartupTask onUi(Activity activity) throws Exception {
        return this;
    }

    @Override
    public StartupTask onBackstage(Context context) throws Exception {

        UserGetTask userGetTask = new UserGetTask();
        HttpTool.post(userGetTask, new Response<UserDetailBean>(){

            @Override
            public void onSuccess(UserDetailBean data) {
                // The stored member is edited in place, so its other fields keep their values. It
                // is saved before the event is posted so that listeners read the updated data.
                MemberBean member = CurrentData.user().get();
                member.setLaveIcon(data.getLaveIcon());
                member.setWbBindInfo(data.getWbBindInfo());
                member.setAvatar(data.getAvatar());
                member.setHeadShort(data.getHeadShort());
                CurrentData.user().updateUserInfo(member);
                EventBus.getDefault().post(new UserInfoChangeEvent());
            }
        });

        return this;
    }

}
