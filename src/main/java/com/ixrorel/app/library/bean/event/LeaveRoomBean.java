/*
 * Immutable event describing how a room was left; the action is fixed at construction, and Action
 * lists the two expected values.
 */
package com.ixrorel.app.library.bean.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LeaveRoomBean {

    /**
     * 退出方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {

        int USER_CLOSE = 0;
        int ROOM_CLOSED = 1;

    }

    /**
     * 退出方式
     */
    private final int action;


    /**
     * With no argument, the exit counts as the user closing the room.
     */
    public LeaveRoomBean() {
        this.action = Action.USER_CLOSE;
    }

    public LeaveRoomBean(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
