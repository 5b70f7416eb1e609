package com.ixrorel.app.im.task;

/**
 * 数据包心跳，在房间内时带上房间号
 */
public class HeartbeatTask extends Task {

    public HeartbeatTask(String roomId) {
        super(10101, roomId);
    }
}
