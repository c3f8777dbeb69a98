package com.fendavel.shop.core.baseclass.activity

import androidx.compose.runtime.Composable
import java.net.URI
import app.webview.WebViewScreen

@Composable
fun WebViewContent(activity: BaseWebViewActivity) {
    val url = activity.webViewUrl
    val noWww = !url.contains("www.")
    // A host that cannot be read counts as short.
    val hasShortDomain = try {
        URI(url).host.split(".").size <= 2
    } catch (ignored: Exception) {
        true
    }
    // Bare domains without "www." get the prefix.
    val alteredUrl = if (noWww && hasShortDomain) {
        // Only an https scheme matches; http URLs pass through unchanged.
        url.replaceFirst(Regex("^https://"), "https://www.")
    } else {
        url
    }

    WebViewScreen(
        toolbarTitle = activity.toolbarTitle,
        toolbarAdditionalButtonTitle = activity.toolbarAdditionalButtonTitle,
        toolbarAdditionalButtonUrl = activity.toolbarAdditionalButtonUrl,
        url = alteredUrl,
        featureType = activity.featureType,
        featureModel = activity.featureModel,
        onBack = BackPressHandler(activity),
        onBridgeMessage = BridgeMessageHandler(activity),
        onDeeplinkClick = DeeplinkClickHandler(activity),
        onDownload = DownloadHandler(activity)
    )
}
