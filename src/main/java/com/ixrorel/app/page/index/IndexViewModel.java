/*
 * Holds the home screen's shared state: whether the friends page is open, and which room drawer
 * state is in effect.
 */
package com.ixrorel.app.page.index;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndexViewModel extends ViewModel {

    /**
     * Source-only int constants used as the roomDrawer values; 0 (CLOSE) is also the observer's
     * starting state.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomDrawerType {
        int CLOSE = 0;
        int BIG = 1;
        int SMALL = 2;
    }

    // 抽屉状态
    private final MutableLiveData<Boolean> openDrawer = new MutableLiveData<>();
    // 房间抽屉状态
    private final MutableLiveData<Integer> roomDrawer = new MutableLiveData<>();

    public MutableLiveData<Boolean> openDrawer() {
        return openDrawer;
    }

    public MutableLiveData<Integer> roomDrawer() {
        return roomDrawer;
    }

}
