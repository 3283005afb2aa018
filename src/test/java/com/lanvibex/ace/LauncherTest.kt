/*
 * Robolectric tests of ACELauncherActivity, each launched through launch(), which puts the
 * referrer in EXTRA_REFERRER_NAME when there is one. The first holds the main queue's lock so the
 * launcher stays put while it checks the theme, the centred title and two animation frames. The
 * second launches with a referrer and then without, polls until the launcher is finishing, and
 * checks the last ace log line and the MainActivity it started.
 */
package com.lanvibex.ace

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val looper = shadowOf(Looper.getMainLooper())

    private fun launch(referrer: String?): ACELauncherActivity {
        val intent = Intent(Intent.ACTION_MAIN)
        referrer?.let { intent.putExtra(Intent.EXTRA_REFERRER_NAME, it) }
        return Robolectric.buildActivity(ACELauncherActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherShowsTheAnimatedTitleCentred() {
        // Holding the main queue's lock keeps the hand-off message out while the frames run.
        synchronized(Looper.getMainLooper().queue) {
            val launcher = launch(null)
            assertEquals("Theme.App", launcher.resources.getResourceEntryName(launcher.themeResId))
            val layout = (launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
            val title = layout.getChildAt(0) as TextView
            assertEquals(launcher.getString(R.string.app_name), title.text)
            // Centring uses integer division: a 1080 px layout and a 401 px title put the left
            // edge at 339.
            assertEquals((layout.width - title.width) / 2, title.left)
            assertEquals((layout.height - title.height) / 2, title.top)

            // idleFor is cumulative, so the samples fall 100 ms and then 250 ms after setup left
            // the clock.
            val seen = listOf(100L, 150L).map {
                looper.idleFor(Duration.ofMillis(it))
                title.currentTextColor to title.translationY
            }
            assertNotEquals(seen[0].first, seen[1].first)
            assertNotEquals(seen[0].second, seen[1].second, 0f)
            for ((color, offset) in seen) {
                // The offset must lie strictly between 0 and 4 dp, turned into pixels through
                // density.
                assertTrue(offset > 0f && offset < 4 * launcher.resources.displayMetrics.density)
                // Between white and 0xFFF7DA4E in every channel.
                assertTrue(color.toLong() and 0xFFFFFFFFL in 0xFFF7DA4EL..0xFFFFFFFFL && color and 0xFF >= 0x4E)
            }
        }
    }

    @Test
    fun handOffLogsTheReferrerNativelyAndOpensTheMainScreen() {
        // The empty case runs last because its lifecycle callback stays registered on the
        // application and would clear the referrer of any later launch too.
        for (referrer in listOf("com.example.store", "")) {
            if (referrer.isEmpty()) {
                // A launch with none: the referrer that Robolectric attaches is taken away before onCreate.
                val field = Activity::class.java.getDeclaredField("mReferrer").apply { isAccessible = true }
                val callbacks = ActivityLifecycleCallbacks::class.java
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                    Proxy.newProxyInstance(callbacks.classLoader, arrayOf(callbacks)) { _, method, args ->
                        if (method.name == "onActivityPreCreated") field.set(args[0], null)
                        null
                    } as ActivityLifecycleCallbacks
                )
            }
            val launcher = launch(referrer.ifEmpty { null })
            // Up to 200 rounds of 5 ms real sleep, about 1 s, give background threads time to
            // post; idle then runs what reached the main looper.
            for (i in 1..200) {
                if (launcher.isFinishing) break
                Thread.sleep(5)
                looper.idle()
            }
            // A launch with none still logs an empty quoted referrer, referrer: "".
            assertEquals("referrer: \"$referrer\"", ShadowLog.getLogsForTag("ace").last().msg)
            assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
            assertTrue(launcher.isFinishing)
        }
    }
}
