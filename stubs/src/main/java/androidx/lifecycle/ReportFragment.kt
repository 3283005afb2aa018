// Stands in for AndroidX Lifecycle's ReportFragment: reports its activity's lifecycle events.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.os.Build
import android.os.Bundle
import font.ProfileInstallerCallback

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class ReportFragment : Fragment() {
    // Before API 29 the fragment reports; from 29 on, LifecycleCallbacks does.
    private fun dispatch(event: Lifecycle.Event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ProfileInstallerCallback.dispatchLifecycleEvent(activity, event)
    }

    /**
     * Unlike AndroidX's ReportFragment, there is no process listener to tell of create, start or
     * resume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatch(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        dispatch(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        dispatch(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        dispatch(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        dispatch(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatch(Lifecycle.Event.ON_DESTROY)
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        private fun dispatch(activity: Activity, event: Lifecycle.Event) =
            ProfileInstallerCallback.dispatchLifecycleEvent(activity, event)

        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) =
            dispatch(activity, Lifecycle.Event.ON_CREATE)
        override fun onActivityPostStarted(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_START)
        override fun onActivityPostResumed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_RESUME)
        override fun onActivityPrePaused(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_PAUSE)
        override fun onActivityPreStopped(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_STOP)
        override fun onActivityPreDestroyed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_DESTROY)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
