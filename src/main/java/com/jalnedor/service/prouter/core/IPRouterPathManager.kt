/*
 * Contract for registering classes under paths and resolving them, null when absent.
 */
package com.jalnedor.service.prouter.core

interface IPRouterPathManager {

    fun load(path: String, clz: Class<*>)

    fun find(path: String): Class<*>?
}
