/*
 * Publishes the running application statically, loads the native library when the companion is
 * initialized, and forwards update signals to a handler assigned from outside.
 */
package com.lanvibex.ace

import android.app.Application
import android.os.Handler
import app.ace.ui.AppPropertyHolder
import kotlin.properties.Delegates

class ACEApp : Application() {
    lateinit var message: Handler

    override fun onCreate() {
        super.onCreate()
        application = this
        AppPropertyHolder.mInstance = this
    }

    external fun ace(refers: String)

    fun postUpdateMessage() {
        // This throws if message has not been assigned yet. ACELauncherActivity assigns it in
        // onCreate.
        message.sendEmptyMessage(100)
    }

    companion object {
        var application: ACEApp by Delegates.notNull()

        init {
            try {
                System.loadLibrary("ace")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
