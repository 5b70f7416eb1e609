/*
 * Shows a list of Int items with WalletKeyboardNumbersBinder. The init block registers the binder
 * before the secondary constructor calls setList.
 */
package com.ixrorel.app.page.wallet.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixrorel.app.page.wallet.adapter.itembinder.WalletKeyboardNumbersBinder

class WalletKeyboardNumberAdapter() : BaseBinderAdapter(), LoadMoreModule {

    constructor(numbers: List<Int>) : this() {
        setList(numbers)
    }

    init {
        addItemBinder(Int::class.javaObjectType, WalletKeyboardNumbersBinder(), null)
    }
}
