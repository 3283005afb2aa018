/*
 * Runs on the given looper; on message 100 it opens MainActivity and finishes the launcher, while
 * other messages only reach the base handler.
 */
package app.ace.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lanvibex.ace.ACELauncherActivity
import com.lanvibex.ace.MainActivity

class LauncherHandler(val activity: ACELauncherActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Message 100 moves on from the launcher to the main screen.
        if (msg.what == 100) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing after the start removes the launcher, so Back does not return to it.
            activity.finish()
        }
    }
}
