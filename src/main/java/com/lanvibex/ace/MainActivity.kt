/*
 * Hosts the main Compose screen, set from MainContentLambda in onCreate. createWebView builds a
 * WebView with JavaScript enabled, AssetLoaderWebViewClient as its client, and a fixed start page.
 */
package com.lanvibex.ace

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.ace.ui.AssetLoaderWebViewClient
import app.ace.ui.MainContentLambda
import compose.ContentSetter
import support.Utils

class MainActivity : ComponentActivity() {
    private fun setContent() {
        ContentSetter.setContent(
            this,
            Utils.composableLambdaInstance(-990124826, MainContentLambda(this, 2), true)
        )
    }

    fun createWebView(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        webViewClient = AssetLoaderWebViewClient(context)
        // Called after the client is attached, so the very first load already goes through
        // AssetLoaderWebViewClient.
        loadUrl("https://appassets.androidplatform.net/assets/www/index.html")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
    }
}
