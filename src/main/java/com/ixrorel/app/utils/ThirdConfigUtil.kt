/*
 * Copies sharing SDK keys from the cached remote config into the global Constants fields.
 */
package com.ixrorel.app.utils

import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.module.share.Constants

/**
 * 配置第三方SDK参数
 */
object ThirdConfigUtil {

    fun configThird() {
        // Without a cached config or its share section, Constants keeps its existing values, so
        // this must run after the config is loaded.
        val remoteConfigBean = CurrentData.remoteConfig().get() ?: return
        remoteConfigBean.shareConfig?.let {
            Constants.WE_CHAT_APP_ID = it.wechatAppId
            Constants.WE_CHAT_SECRET = it.wechatSecret
            Constants.WE_BO_APP_KEY = it.weiboAppKey
            Constants.QQ_APP_ID = it.qqShareAppId
        }
    }
}
