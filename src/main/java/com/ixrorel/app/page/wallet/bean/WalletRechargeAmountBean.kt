/*
 * Wraps one amount string; as a data class, it compares equal by that amount.
 */
package com.ixrorel.app.page.wallet.bean

data class WalletRechargeAmountBean(private val amount: String) {

}
