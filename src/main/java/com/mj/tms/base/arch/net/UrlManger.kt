/*
 * Works out which server base URL, common-service URL and sign value requests use. Release builds
 * always return the RELEASE entry's values. Debug builds prefer a value saved under SpKeys and
 * fall back to DEBUG when that saved value is empty. Each getter resolves on its own, so a saved
 * base URL does not change the sign.
 */
package com.mj.tms.base.arch.net

import com.mj.tms.base.arch.ArchConfig
import com.mj.tms.base.arch.constant.SpKeys

object UrlManger {


    fun getBaseUrl(): String {
        return if (ArchConfig.debug) {
            if (SpKeys.baseUrl.spValue.isEmpty()) DomainData.DEBUG.baseUrl else SpKeys.baseUrl.spValue
        } else {
            DomainData.RELEASE.baseUrl
        }
    }

    fun getCommonServiceUrl(): String {
        return if (ArchConfig.debug) {
            if (SpKeys.commonServiceUrl.spValue.isEmpty()) DomainData.DEBUG.commonServiceUrl else SpKeys.commonServiceUrl.spValue
        } else {
            DomainData.RELEASE.commonServiceUrl
        }
    }

    fun getBaseSign(): String {
        return if (ArchConfig.debug) {
            if (SpKeys.baseSign.spValue.isEmpty()) DomainData.DEBUG.sign else SpKeys.baseSign.spValue
        } else {
            DomainData.RELEASE.sign
        }
    }

    /**
     * In debug builds, this returns true only when the resolved base URL equals RELEASE's. For
     * example, saving RELEASE.baseUrl under SpKeys.baseUrl makes it true.
     */
    fun isRelease(): Boolean {
        return if (ArchConfig.debug) {
            getBaseUrl() == DomainData.RELEASE.baseUrl
        } else {
            true
        }
    }

    enum class DomainData(
        val nameDesc: String,
        val baseUrl: String,
        val commonServiceUrl: String,
        val sign: String
    ) {
        RELEASE(
            "正式服",
            "https://api-tms.onl.example",
            "https://api-common-service-onl.example/",
            "RELEASE_SIGN_PLACEHOLDER"
        ),
        PRE(
            "预发布",
            "http://api-tms.pre.example",
            "https://api-common-service-pre.example/",
            "PRE_SIGN_PLACEHOLDER"
        ),
        DEBUG(
            "测试服",
            "http://api-tms.test.example",
            "https://api-common-service-test.example/",
            "DEBUG_SIGN_PLACEHOLDER"
        ),
        /**
         * This entry reads DEBUG.commonServiceUrl while being built, so DEBUG must stay declared
         * above DEBUG_DEV and BATCH.
         */
        DEBUG_DEV(
            "开发服",
            "http://api-tms.dev.example",
            DEBUG.commonServiceUrl,
            "DEBUG_SIGN_PLACEHOLDER"
        ),
        BATCH(
            "批次",
            "http://api-tmsbt.test.example",
            DEBUG.commonServiceUrl,
            "DEBUG_SIGN_PLACEHOLDER"
        ),

    }
}
