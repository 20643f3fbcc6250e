/*
 * Result of the sign commit; both fields default to -1.
 */
package com.mibetra.tms.v2.business.signin.data.res

data class SignRes(
    val sign_status: Long = -1,
    val success: Long = -1,
)
