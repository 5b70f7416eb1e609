/*
 * Fetches the wallet's diamond and gold values for a WalletContact.View: getWalletAccount posts a
 * WalletAccountFormTask through HttpTool, and the Response callbacks forward the success data, the
 * failure code and message, and completion to the matching view methods, logging success and
 * failure at error level.
 */
package com.ixrorel.app.page.wallet.presenter

import android.util.Log
import com.ixrorel.app.base.BasePresenter
import com.ixrorel.app.page.wallet.bean.WalletBean
import com.ixrorel.app.page.wallet.contract.WalletContact
import com.ixrorel.app.page.wallet.fromtask.WalletAccountFormTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response

class WalletPresenter(private val view: WalletContact.View) : BasePresenter(view) {

    private val TAG = "WalletPresenter"
    /**
     * 获取账户钻石和金币
     */
    fun getWalletAccount() {

            // Whatever HttpTool.post returns is handed to addDispose from BasePresenter.
            addDispose(
                    HttpTool.post(
                            WalletAccountFormTask(),
                            object : Response<WalletBean> {
                                override fun onSuccess(data: WalletBean) {
                                    Log.e(TAG, "onSuccess: ${data}")
                                    view.onWalletAccountSuccessful(data)
                                }

                                override fun onFailure(code: Int, msg: String?) {

                                    Log.e(TAG, "onFailure: ${code}ddddd==${msg}")

                                    view.onWalletAccountFailed(code, msg)
                                }

                                // The type argument is ignored, so every completion calls the view
                                // the same way.
                                override fun onComplete(type: Int) =
                                        view.onWalletAccountComplete()
                            }
                    )
            )
    }
}
