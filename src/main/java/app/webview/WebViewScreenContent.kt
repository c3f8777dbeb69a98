/*
 * Hosts the WebView in Compose and overlays a loading view. AndroidView calls WebViewFactory only
 * when it first creates the view. WebViewUpdateHandler runs on each update pass and acts on the
 * back, reload and load requests that other code sets through the shared MutableState flags.
 */
package app.webview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.loading.LoadingView
import app.webmessage.WebViewMessage
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel

@ExperimentalMaterialApi
@Composable
fun WebViewScreenContent(goBackRequested: MutableState<Boolean>, isSharePage: MutableState<Boolean>, onBack: () -> Unit, reloadRequested: MutableState<Boolean>, loadRequested: MutableState<Boolean>, url: String, onMessage: (WebViewMessage) -> Unit, launchSource: BaseWebViewActivity.WebViewFeature?, featureModel: WebViewFeatureModel, initialUrl: String, onUrlChanged: (String) -> Unit, isLoading: MutableState<Boolean>, onDownload: (String, String, String, String, Long) -> Unit) {
    val webViewFactory = WebViewFactory(
        onMessage, launchSource, featureModel, initialUrl, onUrlChanged, isLoading, isSharePage,
        onDownload
    )
    // Keyed on the flags, onBack and url, so a new handler holding the current url is built
    // whenever any of them changes.
    val webViewUpdateHandler = remember(goBackRequested, isSharePage, onBack, reloadRequested, loadRequested, url) {
        WebViewUpdateHandler(
            onBack, url, goBackRequested, isSharePage, reloadRequested, loadRequested,
        )
    }
    AndroidView(
        factory = webViewFactory,
        update = webViewUpdateHandler,
    )
    // AppWebViewClient sets isLoading during navigation, so reading it here recomposes to show or
    // hide the overlay.
    if (isLoading.value) {
        LoadingView()
    }
}
