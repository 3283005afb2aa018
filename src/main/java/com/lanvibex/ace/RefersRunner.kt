/*
 * Starts a RefersManager on a new thread named refers, so start returns without waiting for it to
 * finish.
 */
package com.lanvibex.ace

object RefersRunner {
    /** Runs the manager off the main thread. */
    fun start(manager: RefersManager) = Thread(manager, "refers").start()
}
