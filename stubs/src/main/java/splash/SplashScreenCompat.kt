// Stands in for AndroidX Core SplashScreen: leaves the splash theme for the one it names.
package splash

import android.app.Activity
import android.util.TypedValue
import com.lanvibex.ace.R

open class SplashScreenCompat(val activity: Activity) {
    fun install() {
        val value = TypedValue()
        if (activity.theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) activity.setTheme(value.resourceId)
    }
}
