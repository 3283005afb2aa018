// Stands in for AndroidX Core SplashScreen's API 31 implementation.
package splash

import android.app.Activity

class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity)
