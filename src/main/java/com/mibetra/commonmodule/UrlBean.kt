/*
 * Pairs a base URL with its sign, as stored in baseUrlHistory.
 */
package com.mibetra.commonmodule

data class UrlBean(val url: String, val sign: String)
