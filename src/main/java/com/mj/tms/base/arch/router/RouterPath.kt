/*
 * Built-in route keys. PRouter falls back to MAIN when a lookup fails.
 */
package com.mj.tms.base.arch.router

/**
 * 内置路由key
 */
object RouterPath {
    const val MAIN = "main/"
}
