/*
 * Shared through the parent fragment's scope; detail dialogs post 1 or 2 here.
 */
package com.ixrorel.app.page.room.backback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackPackViewModule : ViewModel() {
    /**
     * 0 初始化
     * 1 刷新弹窗
     * 2 不刷新
     */
    val refresh = MutableLiveData(0)
}
