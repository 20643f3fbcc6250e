/*
 * Declares a runtime-retained annotation with no members, and its companion holds the permission
 * identifiers as string constants. Authentication.hasPermission marks its parameter with this
 * annotation and compares these constants against Authentication.permissionList, so a constant
 * here only grants access if the same string appears in that list.
 */
package com.mibetra.tms.v2.business.driver

/**
 * Runtime retention lets reflection read the annotation, but it declares no target restriction, so
 * the compiler does not limit where it is placed.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Permission {
    companion object {
        /**
         * Each value is an opaque identifier, and a check passes only on an exact, case-sensitive
         * match with a list entry.
         */
        const val HOME_SIGN_IN: String = "224cd75e1d2348128e6850a16214df3d"
        const val HOME_SIGN_UP: String = "0b8ac7aa2b454581966e237d166fd8c3"
        //位置打卡提货
        const val LOCATION_PICK_UP: String = "a6a53d18b5a44cef9bafa38f0c672e62"
        //用车装车
        const val LOCATION_CAR_LOADING: String = "1daf4217599e4b5888edcc3f96a9322c"
        //用车发车
        const val LOCATION_CAR_START: String = "6422dd7caab844d592dcc96b3481074f"
        //空车送达
        const val LOCATION_DELIVERED: String = "576eedc179134fb9a1a6755eac1220ab"
        //空车签收
        const val LOCATION_RECEIVED: String = "24a62c336a854056aaffb03d5c554c77"
        //时间打上下班
        const val LOCATION_SIGN_IN: String = "f88f6499cb2441e2a8d5d5d880b22e1a"
        //生成账单页面
        const val MINE_BILL_FLOW: String = "833f5898a6ec4c549fa0c986943ab280"
        //电子对账页面
        const val MINE_DRIVER_BILL: String = "85518c3de6d44bfc95ba1af62520aaa4"
        //电话-收货人
        const val PHONE_RECEIVER = "389ba9e454374e749838dd53b585d9f2"
        //电话-销售人员
        const val PHONE_SALES = "a4688773119a417db0e6296347fe34bc"
        //电话-发货人
        const val PHONE_SENDER = "8f8a9fc1fa2049a8b1a81db8d592ed7f"
    }
}
