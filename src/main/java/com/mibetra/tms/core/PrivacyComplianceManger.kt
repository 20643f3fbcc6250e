/*
 * Gates SDK startup on UserUtils.getShowProtocol(): while it is true only UMengUtils pre-init
 * runs, once. When false, any pending pre-init runs first, then reporting and full init, each
 * once.
 */
package com.mibetra.tms.core

import com.mibetra.tms.utils.UserUtils

object PrivacyComplianceManger {

    var isPreInit = false
    var isInit = false

    fun init() {
        if (UserUtils.getShowProtocol()) {
            if (isPreInit) return
            isPreInit = true
            UMengUtils.preInit()
        } else {
            if (!isPreInit) {
                isPreInit = true
                UMengUtils.preInit()
            }

            if (isInit) return
            isInit = true
            App.get().initReport()
            UMengUtils.init()
        }
    }
}
