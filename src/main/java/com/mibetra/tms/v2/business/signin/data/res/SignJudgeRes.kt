/*
 * Result of the range check; is_in defaults to -1.
 */
package com.mibetra.tms.v2.business.signin.data.res

data class SignJudgeRes(
    //是否在门店签到范围内
    val is_in: Long = -1,
)
