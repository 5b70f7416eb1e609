/*
 * ViewModel holding one mutable Int LiveData that starts with no value.
 */
package com.ixrorel.app.page.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RankItemViewModel : ViewModel() {
    var rankItemViewModel: MutableLiveData<Int> = MutableLiveData()
}
