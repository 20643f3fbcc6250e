/*
 * Wraps a main value and a second value into one object so that a single MutableLiveData can carry
 * both. The companion extensions build the pair and pass it to smartPost, setValue or postValue.
 */
package com.mibetra.tms.v2.base.liveData

import androidx.lifecycle.MutableLiveData
import com.mj.common.utils.smartPost

class TwoParameterData<DATA, T>(val data: DATA, val flowData: T) {
    companion object {
        fun <DATA,T> MutableLiveData<TwoParameterData<DATA,T>>.smartPost(data: DATA,flowData:T) {
            smartPost(TwoParameterData(data, flowData))
        }

        /**
         * Assigns value synchronously, which LiveData allows only on the main thread.
         */
        fun <DATA,T> MutableLiveData<TwoParameterData<DATA,T>>.setValue(data: DATA,flowData:T) {
            value = TwoParameterData(data, flowData)
        }

        fun <DATA,T> MutableLiveData<TwoParameterData<DATA,T>>.postValue(data: DATA,flowData:T) {
            postValue(TwoParameterData(data, flowData))
        }
    }
}
