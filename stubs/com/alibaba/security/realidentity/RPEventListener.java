// Stands in for Alibaba RPSDK's RPEventListener: told when a real-person check ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
