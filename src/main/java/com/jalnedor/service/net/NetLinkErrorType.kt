/*
 * Named negative integer codes from -9000 to -9003, each exposed through value.
 */
package com.jalnedor.service.net

enum class NetLinkErrorType(val value: Int) {
    CODE_NORMAL(-9000),
    CODE_NETWORK_OFF(-9001),
    CODE_CONNECT_ERROR(-9002),
    CODE_RESPONSE_ERROR(-9003)
}
