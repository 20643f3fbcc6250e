/*
 * Holds APK history grouped by branch: each branch has a name and a list of build entries. Every
 * constructor value has a default, so any of them may be left out.
 */
package com.jalnedor.debug.dialog.def.history.data

import java.util.ArrayList

data class ApkHistoryRes(
    val branchHistoryList: ArrayList<ApkHistoryBranchRes> = ArrayList()
) {

    data class ApkHistoryBranchRes(
        val branchName: String = "",
        val apkInfo: ArrayList<ApkHistoryInfoRes> = arrayListOf(),
    ){

        data class ApkHistoryInfoRes(
                val versionName: String = "",
                val updateDesc: String = "",
                val apkUrl: String = "",
                val apkQr: String = "",
                val millis: Long = 0L
        ){
            /**
             * These body properties are not in the constructor, so equals, hashCode, copy and
             * toString ignore them, and callers must set them after construction.
             */
            var branchName = ""
            var branchColorInt = 0x22FF00FF
        }
    }
}
