package com.fendavel.shop.feature.payment.view.activity

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Web page of a payment account step: loads [url] and hands every URL the page starts loading to
 * [listener], so the caller can react to the return deeplink; a progress indicator covers the page
 * while [isLoading].
 */
@Composable
fun PaymentTextSection(
    modifier: Modifier = Modifier,
    url: String,
    listener: (String?) -> Unit,
    isLoading: Boolean,
) {
    val currentListener = rememberUpdatedState(listener)
    Box(modifier = modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            currentListener.value(url)
                        }
                    }
                    loadUrl(url)
                }
            },
        )
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
