/*
 * Bucket details that TCManager copies from a temporary-key response.
 */
package com.jalnedor.service.tencentcloud.net.data

data class BucketInfoBean(
    val allow_prefix: String,
    val region: String,
    val bucket: String,
    val host: String,
)
