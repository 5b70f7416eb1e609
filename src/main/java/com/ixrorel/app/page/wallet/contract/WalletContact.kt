/*
 * Declares the callbacks a wallet screen implements to receive an account load's success, failure
 * and completion.
 */
package com.ixrorel.app.page.wallet.contract

import com.ixrorel.app.base.IBaseView
import com.ixrorel.app.page.wallet.bean.WalletBean

interface WalletContact {

    interface View : IBaseView {

        fun onWalletAccountSuccessful(data: WalletBean)

        fun onWalletAccountFailed(code: Int, msg: String?)

        fun onWalletAccountComplete()

    }

}
