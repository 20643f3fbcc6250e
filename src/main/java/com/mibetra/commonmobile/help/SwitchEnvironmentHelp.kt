/*
 * Holds one registered ISwitchEnvironment; logout forwards to it and does nothing until initHelp
 * has run, while a later initHelp replaces it.
 */
package com.mibetra.commonmobile.help

object SwitchEnvironmentHelp {

    private var iSwitchEnvironment: ISwitchEnvironment? = null

    fun initHelp(iSwitchEnvironment: ISwitchEnvironment) {
        SwitchEnvironmentHelp.iSwitchEnvironment = iSwitchEnvironment
    }

    fun logout() {
        iSwitchEnvironment?.loginOut()
    }
}
