package com.mj.tms.base.arch.net

//所有网络业务错误归结于此
class NetBusinessResponseException(
    val code: Int,
    val msg: String = ""
) : Throwable("net:${msg}:${code}")
