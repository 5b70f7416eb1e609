/*
 * Event holding an order status; rechargeType defaults to 0 if omitted.
 */
package com.ixrorel.app.page.wallet.event

/**
 * 支付成功
 */
class PayEventBean(var orderStatus: Int, var rechargeType: Int) {
    constructor(status:Int) : this(status, 0)
}
