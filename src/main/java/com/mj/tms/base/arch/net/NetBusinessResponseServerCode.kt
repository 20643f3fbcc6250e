/*
 * Server envelope codes; only 1 counts as success in ArchNetResponseFilter.
 */
package com.mj.tms.base.arch.net

//后端返回的服务器响应错误码，需要和服务器端协商好哪些属于错误，什么错误
object NetBusinessResponseServerCode {
    const val SUCCESS = 1
}
