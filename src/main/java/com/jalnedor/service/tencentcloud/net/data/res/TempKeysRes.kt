/*
 * Gson target for temporary COS credentials and bucket details, with a one-shot flag that
 * TCManager checks before it reuses a cached copy.
 */
package com.jalnedor.service.tencentcloud.net.data.res

import java.util.concurrent.atomic.AtomicBoolean

data class TempKeysRes(
    val expired_time: Long = 0,
    val start_time: Long = 0,
    val credentials: Credentials = Credentials(),
    val allow_prefix: String = "",
    val region: String = "",
    val bucket: String = "",
    val host: String = "",
    val request_id: String = "",
) {
    data class Credentials(
        val session_token: String = "",
        val tmp_secret_id: String = "",
        val tmp_secret_key: String = "",
    )

    private val hasValid = AtomicBoolean(true)

    /**
     * Returns true on the first call for this instance and false on every later call.
     */
    fun isValid() = hasValid.getAndSet(false)
}
