/*
 * Sets the value at once on the main thread and posts it from other threads, since setValue must
 * run on the main thread.
 */
@file:JvmName("LiveDataExtKt")

package com.mj.common.utils

import android.os.Looper

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.smartPost(t: T){

    if (Looper.myLooper() == Looper.getMainLooper()){
        this.value = t
    }else{
        this.postValue(t)
    }

}
