package com.lanvibex.ace

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ace.ui.MainContentLambda
import compose.ContentSetter
import support.Utils

class MainActivity : ComponentActivity() {
    /**
     * The fixed key keeps the composable lambda's identity stable across calls.
     */
    private fun setContent() {
        ContentSetter.setContent(
            this,
            Utils.composableLambdaInstance(-990124826, MainContentLambda(this, 2), true)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set only after super.onCreate has run.
        setContent()
    }
}
