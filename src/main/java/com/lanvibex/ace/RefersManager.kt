/*
 * A Runnable that, when run, asks source for a string and passes it straight to callback.
 */
package com.lanvibex.ace

/** Hands what [source] gives to [callback]. */
class RefersManager(private val callback: (String) -> Unit, private val source: () -> String) : Runnable {
    override fun run() = callback(source())
}
