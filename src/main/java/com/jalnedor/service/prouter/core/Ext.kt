/*
 * Top-level helper that only prints "test" to standard output.
 */
package com.jalnedor.service.prouter.core

fun test() {
    println("test")
}
