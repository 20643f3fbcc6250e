/*
 * Callback contract whose single loginOut hook SwitchEnvironmentHelp invokes on logout.
 */
package com.mibetra.commonmobile.help

interface ISwitchEnvironment {



    fun loginOut()
}
