/*
 * Robolectric tests of the main screen and its WebView asset client. The first builds MainActivity
 * through setup, walks from the content root to the themed surface, compares its background with
 * the dynamic light scheme, and checks that the WebView loaded the start page with JavaScript on
 * and the asset client set. The second calls the client's shouldInterceptRequest directly with
 * requests from request(), covering a page, a missing asset, a wrong scheme, a foreign host, a
 * resource and a .svgz asset.
 */
package app.ace.ui

import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import com.lanvibex.ace.MainActivity
import com.lanvibex.ace.request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val page = "https://appassets.androidplatform.net/assets/www/index.html"

    @Test
    fun mainScreenShowsTheStartPageOnAThemedSurface() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Assumes the content root's first child holds the surface as its own first child, with
        // the WebView inside; a change in that nesting breaks these casts.
        val surface = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Dynamic colour on API 31+, light: the background is the system's neutral 10.
        assertEquals(activity.getColor(android.R.color.system_neutral1_10), (surface.background as ShapeDrawable).paint.color)
        val webView = surface.getChildAt(0) as WebView
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.webViewClient is AssetLoaderWebViewClient)
    }

    @Test
    fun assetRulesServeAssetsAndResourcesOverHttpsOnly() {
        val context = RuntimeEnvironment.getApplication()
        val client = AssetLoaderWebViewClient(context)
        fun answer(url: String) = client.shouldInterceptRequest(null, request(Uri.parse(url)))

        val html = answer(page)!!
        assertEquals("text/html", html.mimeType)
        assertEquals(context.assets.open("www/index.html").readBytes().toList(), html.data.readBytes().toList())

        val missing = answer("https://appassets.androidplatform.net/assets/www/missing.js")!!
        // A missing asset still gets a response, but with no data stream, and the loader logs the
        // missing path under the WebViewAssetLoader tag.
        assertNull(missing.data)
        assertTrue(ShadowLog.getLogsForTag("WebViewAssetLoader").any { it.msg.endsWith("www/missing.js") })

        // A null response means the client declines, so plain http and other hosts are left for
        // the WebView to load itself.
        assertNull(answer("http://appassets.androidplatform.net/assets/www/index.html"))
        assertNull(answer("https://example.com/assets/www/index.html"))

        // Paths under res/ are served from app resources: res/drawable/ic_launcher.xml yields the
        // raw bytes of R.drawable.ic_launcher.
        val icon = answer("https://appassets.androidplatform.net/res/drawable/ic_launcher.xml")!!
        assertEquals(
            context.resources.openRawResource(com.lanvibex.ace.R.drawable.ic_launcher).readBytes().toList(),
            icon.data.readBytes().toList()
        )

        // The .svgz name maps to the image/svg+xml type, and the body reads as plain SVG text
        // beginning with <svg.
        val svg = answer("https://appassets.androidplatform.net/assets/www/logo.svgz")!!
        assertEquals("image/svg+xml", svg.mimeType)
        assertTrue(String(svg.data.readBytes()).startsWith("<svg"))
    }
}
