/*
 * Holds two LiveData values shared through the hosting activity's ViewModel scope: the room member
 * passed in at launch and the detail fetched from the network. The activity sets both, and the
 * fragments observe them.
 */
package com.ixrorel.app.page.room;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrorel.app.library.bean.UserDetailBean;
import com.ixrorel.app.room.bean.RoomUserBean;

public class UserViewModel extends ViewModel {

    private final MutableLiveData<RoomUserBean> roomUser;
    private final MutableLiveData<UserDetailBean> user;

    public UserViewModel() {
        this.roomUser = new MutableLiveData<>();
        this.user = new MutableLiveData<>();
    }

    public MutableLiveData<RoomUserBean> getRoomUser() {
        return roomUser;
    }

    public MutableLiveData<UserDetailBean> getUser() {
        return user;
    }
}
