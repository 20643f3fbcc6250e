/*
 * Keeps one process-wide map from path strings to classes and resolves classes by path.
 */
package com.jalnedor.service.prouter.core

object DefaultPRouterPathManager: IPRouterPathManager {
    private val map = HashMap<String, Class<*>>()

    override fun load(path: String, clz: Class<*>) {
        // Before storing, scans every entry and throws if the path or the class is already
        // registered, so a rejected load leaves the map unchanged.
        map.forEach { (t, u) ->
            if (t == path) {
                throw IllegalArgumentException("DefaultPRouterPathManager:path is repeat:$path")
            }
            if (u == clz) {
                throw IllegalArgumentException("DefaultPRouterPathManager:class is repeat:$clz")
            }
        }
        map[path] = clz
    }

    override fun find(path: String): Class<*>? {
        return map[path]
    }
}
