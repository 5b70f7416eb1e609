/*
 * Plain data holder for a like count and a room name, with getters and setters and no other
 * behavior.
 */
package com.ixrorel.app.library.bean;

public class ExtBean {

    // 点赞数
    private long digCount;

    // 房间名字
    private String roomName;

    public long getDigCount() {
        return digCount;
    }

    public void setDigCount(long digCount) {
        this.digCount = digCount;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
