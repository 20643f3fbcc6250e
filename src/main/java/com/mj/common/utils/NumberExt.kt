package com.mj.common.utils

import java.math.BigDecimal

/**
 * 输出精准到小数点后两位数
 * @receiver Double
 * @return String
 */
fun Double.toStringNumberDown(): String {
    // Truncates toward zero: 1.239 gives "1.23", -1.239 gives "-1.23".
    return this.toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
}

/**
 * 四舍五入但是输出精准到小数点后两位数
 * @receiver Double
 * @return String
 */
fun Double.toStringNumberHalfUp(): String {
    // 2.345 gives "2.35"; the decimal text of the Double is rounded.
    return this.toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}

/**
 * 空或0，转
 * [to]
 * @param to Long
 * @return Long
 */
inline fun <reified T : Long?> T.emptyZeroThen(to: T): T = if (this == null || this == 0L) to else this
