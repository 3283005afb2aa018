/*
 * Drives the app under Robolectric and prints what it shows, for use as a program rather than a
 * test. main packs its arguments into the ace.args system property, newline-joined, and runs run()
 * through JUnitCore, since JUnit builds the test class itself and passes it no arguments. run()
 * launches ACELauncherActivity with the first argument as referrer, prints its view tree and ten
 * title frames, then idles until the launcher finishes. It then builds whatever activity the
 * launcher started, prints that tree, and asks the WebView's client for the start page and every
 * further argument.
 */
package com.lanvibex.ace

import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A GET request for [uri], as a WebView hands it to its client. */
fun request(uri: Uri) = object : WebResourceRequest {
    override fun getUrl() = uri
    override fun isForMainFrame() = false
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * The start: plays the host's part under Robolectric. Its first argument is the launch referrer; each further one is a
 * URL (or a path under the start page's host) to ask the WebView's client for. Surefire skips it by its name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        // A missing property reads as empty and empty pieces are dropped, so no arguments give an
        // empty list rather than one blank referrer.
        val args = System.getProperty("ace.args").orEmpty().split('\n').filter { it.isNotEmpty() }
        val launch = Intent(Intent.ACTION_MAIN)
        args.firstOrNull()?.let { launch.putExtra(Intent.EXTRA_REFERRER_NAME, it) }
        val looper = shadowOf(Looper.getMainLooper())
        // The referrer thread's message to the launcher waits on the main queue's lock while the launcher shows
        // ten frames; the main thread may take that lock again.
        val launcher = synchronized(Looper.getMainLooper().queue) {
            val launcher = Robolectric.buildActivity(ACELauncherActivity::class.java, launch).setup().get()
            println("== Launcher, theme ${launcher.resources.getResourceEntryName(launcher.themeResId)}")
            show(launcher.findViewById<View>(android.R.id.content)!!, "")
            val title = find(launcher.window.decorView) { it is TextView } as TextView
            repeat(10) {
                // Each step advances the paused main looper's clock by 80 ms and runs what falls
                // due, so ten steps span 800 ms.
                looper.idleFor(Duration.ofMillis(80))
                println("frame at uptime %d ms: colour #%08X, translationY %.2f".format(
                    SystemClock.uptimeMillis(), title.currentTextColor, title.translationY
                ))
            }
            launcher
        }
        // At most 500 steps of 16 ms, about 8 s of simulated time; once the launcher is finishing
        // the remaining steps do nothing.
        repeat(500) { if (!launcher.isFinishing) looper.idleFor(Duration.ofMillis(16)) }
        println("launcher finishing: ${launcher.isFinishing}")

        // nextStartedActivity is the intent the launcher passed to startActivity, or null; with
        // none, run prints that and ends without failing.
        val started = shadowOf(launcher).nextStartedActivity ?: return println("no activity was started")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        println("== ${main.javaClass.simpleName}")
        show(main.findViewById<View>(android.R.id.content)!!, "")

        val webView = find(main.window.decorView) { it is WebView } as WebView
        val page = shadowOf(webView).lastLoadedUrl
        for (url in listOf(page) + args.drop(1)) {
            val uri = Uri.parse(if (url.startsWith("/")) "https://appassets.androidplatform.net$url" else url)
            val answer = webView.webViewClient.shouldInterceptRequest(webView, request(uri))
            println("== $uri")
            if (answer == null) {
                println("(no answer: the WebView loads it itself)")
            } else {
                val body = answer.data?.readBytes()
                println("mime type: ${answer.mimeType}, ${body?.size ?: 0} bytes")
                if (body != null && answer.mimeType.orEmpty().let { it.startsWith("text/") || it.endsWith("+xml") }) {
                    println(String(body))
                }
            }
        }
    }

    private fun show(view: View, indent: String) {
        val what = when (view) {
            is TextView -> " \"${view.text}\" colour #%08X at (%d, %d) %dx%d, translationY %.2f".format(
                view.currentTextColor, view.left, view.top, view.width, view.height, view.translationY
            )
            is WebView -> " url ${shadowOf(view).lastLoadedUrl}"
            else -> " %dx%d".format(view.width, view.height) +
                ((view.background as? ShapeDrawable)?.let { ", background #%08X".format(it.paint.color) } ?: "")
        }
        println("$indent${view.javaClass.name.substringAfterLast('.')}$what")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }

    /**
     * Pre-order and depth-first: the view itself, then each child in index order; the first match
     * wins and null means none.
     */
    private fun find(view: View, wanted: (View) -> Boolean): View? = if (wanted(view)) view else {
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), wanted) } }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("ace.args", args.joinToString("\n"))
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit status is 0 only when every test passed; System.exit also ends any thread still
            // running.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
