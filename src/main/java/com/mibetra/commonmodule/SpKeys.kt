/*
 * Preference keys for the chosen base URL, its sign, and a list of UrlBean entries.
 */
package com.mibetra.commonmodule

import com.jalnedor.service.sp.SpList
import com.jalnedor.service.sp.SpString

object SpKeys {

    val baseUrl: SpString = SpString("baseUrl")
    val baseSign: SpString = SpString("baseSign")
    val baseUrlHistory: SpList<UrlBean> = SpList("baseUrlHistory", UrlBean::class.java)


}
