/*
 * Checks that MainActivity's lifecycle follows its controller from CREATED through RESUMED to
 * DESTROYED, that registering the lifecycle dispatcher leaves exactly one ReportFragment on it,
 * and that a plain Activity, which owns no lifecycle, goes through registration and dispatch
 * without error.
 */
package font

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ReportFragment
import com.lanvibex.ace.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleDispatchTest {
    @Test
    fun lifecycleFollowsTheActivityThroughTheReportFragment() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        assertEquals(Lifecycle.State.CREATED, activity.lifecycle.currentState)
        controller.start().resume()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        ProfileInstallerCallback.registerLifecycleDispatcher(activity)
        @Suppress("DEPRECATION")
        assertEquals(1, activity.fragmentManager.fragments.count { it is ReportFragment })

        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, activity.lifecycle.currentState)

        // An activity that owns no lifecycle is left alone.
        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileInstallerCallback.registerLifecycleDispatcher(plain)
        // No assertion: the test passes as long as neither call throws.
        ProfileInstallerCallback.dispatchLifecycleEvent(plain, Lifecycle.Event.ON_DESTROY)
    }
}
