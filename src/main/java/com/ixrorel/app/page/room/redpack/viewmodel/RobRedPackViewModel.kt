/*
 * Holds a click signal that the result fragment posts to and the parent fragment can observe.
 */
package com.ixrorel.app.page.room.redpack.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class RobRedPackViewModel : ViewModel() {

    val clickHistoryLiveData = MediatorLiveData<Boolean>()

}
