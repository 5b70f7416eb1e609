/*
 * Event carrying a list of co-host users and an event id, both set in the constructor and
 * changeable through setters. The list reference is stored as passed, so later changes to that
 * list by the sender show through getCoHostUsers.
 */
package com.ixrorel.app.bean.event;

import com.ixrorel.app.library.bean.UserBean;

import java.util.List;

public class CreateRoomEvent {

    private List<UserBean> coHostUsers;

    private String eventId;


    public CreateRoomEvent(List<UserBean> coHostUsers, String eventId) {
        this.coHostUsers = coHostUsers;
        this.eventId = eventId;
    }

    public List<UserBean> getCoHostUsers() {
        return coHostUsers;
    }

    public void setCoHostUsers(List<UserBean> coHostUsers) {
        this.coHostUsers = coHostUsers;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
