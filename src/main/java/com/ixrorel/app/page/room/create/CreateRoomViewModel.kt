/*
 * Holds the room skin color as LiveData, starting at "#121212".
 */
package com.ixrorel.app.page.room.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CreateRoomViewModel : ViewModel() {

    val roomSkinColor = MutableLiveData("#121212")

}
