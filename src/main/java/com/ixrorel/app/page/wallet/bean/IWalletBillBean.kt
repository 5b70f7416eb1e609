/*
 * Lets wallet bill list items report whether they act as section titles.
 */
package com.ixrorel.app.page.wallet.bean

interface IWalletBillBean {
    fun isTitle():Boolean
}
