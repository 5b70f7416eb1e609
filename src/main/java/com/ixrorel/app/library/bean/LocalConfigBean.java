/*
 * Holds local settings: a payment sandbox switch that starts as false, and a log server address
 * and port read from the JSON keys address and port.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalConfigBean {

    @SerializedName("paySandbox")
    private boolean paySandbox = false;


    /**
     * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; in that
     * mode paySandbox, which lacks it, is skipped.
     */
    @Expose
    @SerializedName("address")
    private String logAddress;

    @Expose
    @SerializedName("port")
    private int logPort;

    public boolean isPaySandbox() {
        return paySandbox;
    }

    public void setPaySandbox(boolean paySandbox) {
        this.paySandbox = paySandbox;
    }

    public String getLogAddress() {
        return logAddress;
    }

    public void setLogAddress(String logAddress) {
        this.logAddress = logAddress;
    }

    public int getLogPort() {
        return logPort;
    }

    public void setLogPort(int logPort) {
        this.logPort = logPort;
    }
}
