/*
 * Resolves the base URL and sign to use: non-debug runs always get RELEASE values, while debug
 * runs take the stored preference and fall back to DEBUG when it is empty.
 */
package com.mibetra.commonmodule

object UrlManger {

    val baseUrl: String
        get() {
            return if (ArchConfig.debug) {
                // An empty stored value means none was chosen, so DEBUG's URL applies.
                if (SpKeys.baseUrl.spValue.isEmpty()) DomainData.DEBUG.baseUrl else SpKeys.baseUrl.spValue
            } else DomainData.RELEASE.baseUrl
        }

    val baseSign: String
        get() {
            return if (ArchConfig.debug) {
                if (SpKeys.baseSign.spValue.isEmpty()) DomainData.DEBUG.sign else SpKeys.baseSign.spValue
            } else DomainData.RELEASE.sign
        }

    val isRelease: Boolean
        get() = if (ArchConfig.debug) baseUrl == DomainData.RELEASE.baseUrl else true

    enum class DomainData(val nameDesc: String, val baseUrl: String, val sign: String) {
        RELEASE("正式服", "https://api.release.example", "RELEASE_SIGN_PLACEHOLDER"),
        PRE("预发布", "https://api.pre.example", "PRE_SIGN_PLACEHOLDER"),
        DEBUG("测试服", "https://api.test.example", "TEST_SIGN_PLACEHOLDER"),
        BATCH("批次", "http://api-batch.test.example", "TEST_SIGN_PLACEHOLDER");
    }

}
