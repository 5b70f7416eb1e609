/*
 * Event with two ways to build it. The boolean constructor sets canDig and leaves delayTime at 0.
 * The int constructor stores the given time and forces canDig to true.
 */
package com.ixrorel.app.bean.event;

public class RoomPraiseEvent {

    private boolean canDig;
    // 倒计时时间
    private int delayTime;



    public RoomPraiseEvent(boolean canDig) {
        this.canDig = canDig;
    }

    public RoomPraiseEvent(int time) {
        this.delayTime = time;
        this.canDig = true;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isCanDig() {
        return canDig;
    }

    public void setCanDig(boolean canDig) {
        this.canDig = canDig;
    }
}
