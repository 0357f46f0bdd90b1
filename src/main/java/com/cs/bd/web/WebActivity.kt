/*
 * The web page (route feature/web): a WebView that loads the url it is routed with.
 */
package com.cs.bd.web

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

class WebActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url").orEmpty()) })
    }
}
