/*
 * Single-method contract a payment tool implements to start its payment.
 */
package com.ixrorel.app.page.wallet.pay;

/**
 * 支付工具
 */
public interface Pay {
    void pay();
}
