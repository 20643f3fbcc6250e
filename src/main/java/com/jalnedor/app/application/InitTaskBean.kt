/*
 * Holds one queued startup task with its name, its delay flag and its process flag.
 */
package com.jalnedor.app.application

internal data class InitTaskBean(
    val canDelay: Boolean,
    val onlyMainProcess: Boolean,
    val taskName: String,
    val task: () -> Unit
)
