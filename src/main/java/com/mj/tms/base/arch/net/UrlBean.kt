/*
 * An immutable holder for a base URL, a common-service URL and a sign value.
 */
package com.mj.tms.base.arch.net

data class UrlBean(val url: String, val commonServiceUrl: String, val sign: String)
