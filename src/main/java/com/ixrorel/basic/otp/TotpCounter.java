package com.ixrorel.basic.otp;

/**
 * RFC 6238 的时间计数，从 0 开始按时间步长计数
 */
public class TotpCounter {

    private final long timeStep;

    /**
     * @param timeStep 时间步长，秒
     */
    public TotpCounter(long timeStep) {
        this.timeStep = timeStep;
    }

    public long getValueAtTime(long seconds) {
        return seconds / timeStep;
    }
}
