/*
 * Keeps the last handler passed to initHelp; logout does nothing before initHelp has run.
 */
package com.mj.tms.base.arch.net.help

object SwitchEnvironmentHelp {

    private var iSwitchEnvironment: ISwitchEnvironment? = null

    fun initHelp(iSwitchEnvironment: ISwitchEnvironment) {
        this.iSwitchEnvironment = iSwitchEnvironment
    }

    fun logout() {
        iSwitchEnvironment?.loginOut()
    }
}
