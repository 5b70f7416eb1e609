/*
 * Event object holding one mutable withdraw result integer.
 */
package com.ixrorel.app.page.wallet.event

class WithdrawEvent(result: Int) {
    var withdrawResult: Int = result
}
