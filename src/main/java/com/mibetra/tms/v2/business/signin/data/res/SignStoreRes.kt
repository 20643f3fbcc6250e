/*
 * Sign-in radius plus the stores, each with an id, a name and string coordinates.
 */
package com.mibetra.tms.v2.business.signin.data.res

data class SignStoreRes(
    //签到范围
    val radius: Long = -1, val list: List<StoreRes> = arrayListOf()
) {
    /**
     * 门店
     */
    data class StoreRes(
        val store_id: Long = -1, val store_name: String = "", val lat: String = "", val lng: String = ""
    )
}
