package app.ace.ui

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.emoji2.text.o_2
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Serves matching http(s) requests from the app's assets or resources. Other requests go to the
 * normal WebView loading path.
 */
class AssetLoaderWebViewClient(val context: Context) : WebViewClient() {
    /**
     * The rules are built on the first intercepted request, not when the client is created.
     */
    private val pathRules: n2.d_2 by lazy { createPathRules() }

    /** https only: /assets/ from the app's assets, /res/ from its resources. */
    private fun createPathRules(): n2.d_2 {
        val helper = n2.AssetHelper(context)
        return n2.d_2(
            listOf(
                n2.PathRule(false, "appassets.androidplatform.net", "/assets/", n2.a_2(0, helper)),
                n2.PathRule(false, "appassets.androidplatform.net", "/res/", n2.a_2(1, helper)),
            )
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        if (request != null && request.url != null) {
            val url = request.url
            // Rules are tried in order. The first rule that matches and has a handler answers the
            // request.
            for (handler in pathRules.a) {
                var uriPath: String? = null
                if (url.scheme.equals("http") && !handler.a) {
                    // Plain http is only matched by rules that allow it.
                    continue
                } else if (url.scheme.equals("http") || url.scheme.equals("https")) {
                    val currAuthority: String = url.authority
                    if (currAuthority.equals(handler.b) && url.path.startsWith(handler.c)) {
                        // The prefix is applied as a regular expression.
                        uriPath = url.path.replaceFirst(handler.c.toRegex(), "")
                    }
                }
                val pathHandler = handler.d
                // A rule that matches the path but has no handler falls through to the next rule.
                if (uriPath != null && pathHandler != null) {
                    val assetPathHandler = pathHandler as n2.a_2
                    val assetHelper = assetPathHandler.b
                    when (assetPathHandler.a) {
                        // Serves files from the app's assets.
                        0 -> return try {
                            // A single leading slash is dropped, so "/www/a.html" opens
                            // "www/a.html". A lone "/" is kept as it is.
                            val assetPath = if (uriPath.length > 1 && uriPath[0] == '/') {
                                uriPath.substring(1)
                            } else {
                                uriPath
                            }
                            // Mode 2 is AssetManager.ACCESS_STREAMING.
                            val stream = assetHelper.a.assets.open(assetPath, 2)
                            // ".svgz" files are gunzipped here so the WebView receives plain SVG.
                            val body = if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                            WebResourceResponse(o_2.b(uriPath), null, body)
                        } catch (e: IOException) {
                            Log.e("WebViewAssetLoader", "Error opening asset path: $uriPath", e)
                            // A failed lookup still answers with an empty response, so the request
                            // is not passed on to the network.
                            WebResourceResponse(null, null, null)
                        }
                        // Serves files from the app's resources.
                        else -> return try {
                            val stream = assetHelper.c(uriPath)
                            WebResourceResponse(o_2.b(uriPath), null, stream)
                        } catch (e: Resources.NotFoundException) {
                            Log.e("WebViewAssetLoader", "Resource not found from the path: $uriPath", e)
                            WebResourceResponse(null, null, null)
                        } catch (e: IOException) {
                            Log.e("WebViewAssetLoader", "Error opening resource from the path: $uriPath", e)
                            WebResourceResponse(null, null, null)
                        }
                    }
                }
            }
            // Null here lets the WebView load the URL itself when no rule applied.
            return null
        }
        // Only reached when the request or its URL is null.
        return super.shouldInterceptRequest(view, request)
    }
}
