package com.mj.tms.base.arch.constant

import com.jalnedor.service.sp.SpList
import com.jalnedor.service.sp.SpString
import com.mj.tms.base.arch.net.UrlBean

object SpKeys {

    val baseUrl: SpString = SpString("baseUrl")
    val commonServiceUrl: SpString = SpString("commonServiceUrl")
    val baseSign: SpString = SpString("baseSign")
    /**
     * Each history entry stores a URL, its common-service URL and its sign.
     */
    val baseUrlHistory: SpList<UrlBean> = SpList("baseUrlHistory", UrlBean::class.java)
}
