/*
 * Intercepts WebView requests and serves local files for URLs on the appassets.androidplatform.net
 * host. Each request URL is checked against the path rules in order. The first rule whose scheme,
 * authority and path prefix match strips its prefix and hands the rest to its AssetPathHandler,
 * whose kind picks app assets or resources. That rule always answers, with an empty response on
 * failure. A request that matches no rule gets null and loads normally.
 */
package app.ace.ui

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import java.util.zip.GZIPInputStream
import webkit.AssetHelper
import webkit.AssetPathHandler
import webkit.MimeUtil
import webkit.PathRule
import webkit.PathRules

class AssetLoaderWebViewClient(val context: Context) : WebViewClient() {
    /**
     * Built on the first intercepted request, so the AssetHelper is only created once the WebView
     * starts loading.
     */
    private val pathRules: PathRules by lazy { createPathRules() }

    /** https only: /assets/ from the app's assets, /res/ from its resources. */
    private fun createPathRules(): PathRules {
        val helper = AssetHelper(context)
        return PathRules(
            listOf(
                PathRule(false, "appassets.androidplatform.net", "/assets/", AssetPathHandler(0, helper)),
                PathRule(false, "appassets.androidplatform.net", "/res/", AssetPathHandler(1, helper)),
            )
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        if (request != null && request.url != null) {
            val url = request.url
            for (rule in pathRules.rules) {
                // Stays null unless this rule's scheme, authority and prefix all match; in that
                // case the loop moves on to the next rule.
                var uriPath: String? = null
                if (url.scheme.equals("http") && !rule.httpEnabled) {
                    // Plain http is only matched by rules that allow it.
                    continue
                } else if (url.scheme.equals("http") || url.scheme.equals("https")) {
                    val currAuthority: String = url.authority
                    if (currAuthority.equals(rule.authority) && url.path.startsWith(rule.path)) {
                        // The prefix is applied as a regular expression.
                        uriPath = url.path.replaceFirst(rule.path.toRegex(), "")
                    }
                }
                val pathHandler = rule.handler
                if (uriPath != null && pathHandler != null) {
                    // Every rule built in createPathRules holds an AssetPathHandler; any other
                    // handler type would throw ClassCastException here.
                    val assetPathHandler = pathHandler as AssetPathHandler
                    val assetHelper = assetPathHandler.assetHelper
                    when (assetPathHandler.kind) {
                        // Serves files from the app's assets.
                        0 -> return try {
                            // A leading slash left after the prefix is removed is dropped, e.g. /x
                            // becomes x, because AssetManager paths are relative; a lone / is
                            // kept.
                            val assetPath = if (uriPath.length > 1 && uriPath[0] == '/') {
                                uriPath.substring(1)
                            } else {
                                uriPath
                            }
                            val stream = assetHelper.context.assets.open(assetPath, AssetManager.ACCESS_STREAMING)
                            // .svgz files are gzip-compressed SVG, so they are unzipped before
                            // reaching the WebView; the MIME type still comes from uriPath.
                            val body = if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                            WebResourceResponse(MimeUtil.getMimeFromFileName(uriPath), null, body)
                        } catch (e: IOException) {
                            Log.e("WebViewAssetLoader", "Error opening asset path: $uriPath", e)
                            // A non-null empty response settles the request here instead of
                            // letting the WebView fetch it elsewhere.
                            WebResourceResponse(null, null, null)
                        }
                        // Serves files from the app's resources.
                        else -> return try {
                            val stream = assetHelper.openResource(uriPath)
                            WebResourceResponse(MimeUtil.getMimeFromFileName(uriPath), null, stream)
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
            // No rule matched, so null lets the WebView load the URL itself.
            return null
        }
        // Reached only when the request or its URL is null.
        return super.shouldInterceptRequest(view, request)
    }
}
