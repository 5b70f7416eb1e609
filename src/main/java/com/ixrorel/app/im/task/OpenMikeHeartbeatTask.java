package com.ixrorel.app.im.task;

/**
 * 上麦下麦间隔消息
 */
public class OpenMikeHeartbeatTask extends Task {

    public OpenMikeHeartbeatTask(OpenMikeHeartbeatBean bean) {
        super(10102, bean);
    }
}
