/*
 * A contract that SwitchEnvironmentHelp calls to log the user out.
 */
package com.mj.tms.base.arch.net.help

interface ISwitchEnvironment {
    fun loginOut()
}
