/*
 * Implements the environment-switch logout hook by passing the application context and an empty
 * token to ErrorTokenHelper.
 */
package com.mibetra.tms.helper

import com.mj.tms.base.arch.net.help.ISwitchEnvironment
import com.mibetra.tms.core.App

object LoginOutHelp : ISwitchEnvironment {
    /**
     * 退出登录
     */
    override fun loginOut() {
        ErrorTokenHelper.errorToken(App.get(), "")
    }
}
