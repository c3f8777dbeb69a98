/*
 * Four screens load a URL in PageWebView and watch the state's last loaded URL; once it matches
 * their target, they pass it to onUrlLoaded and stop composing the web view. They differ in the
 * match rule, the web view settings and whether the flag is saveable. MidtransPaymentWebView
 * instead injects a postMessage listener into pages on the payment URL's origin and relays
 * messages through a JavaScript bridge to onMessage and onError. originOf reduces a URL to its
 * lowercase scheme and authority for that origin check.
 */
package app.payment.ui2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import org.json.JSONObject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.activitysheet.ClearAction
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import app.portal.deeplink.DeeplinkProvider
import app.portal.deeplink.DeeplinkScheme

/**
 * Completes when the last loaded URL resolves to either Astronauts deeplink scheme; JavaScript
 * stays off in this web view.
 */
@Composable
fun AstronautsLinkScreen(
    mUrl: String,
    modifier: Modifier = Modifier,
    onUrlLoaded: (String) -> Unit = {}
) {
    val state = rememberPageWebViewState(mUrl)
    val hasLoadedUrl = remember { mutableStateOf(false) }
    val loadedUrl = state.lastLoadedUrl

    loadedUrl?.let {
        val uri = Uri.parse(it)
        val deeplinkResolver = DeeplinkProvider.DeeplinkResolver
        val scheme = deeplinkResolver.fromUri(uri)
        // Recomputed for every reported URL, so a later non-matching URL sets the flag back to
        // false.
        hasLoadedUrl.value = (scheme == DeeplinkProvider.ASTRONAUTS_ANY || scheme == DeeplinkProvider.WEB_ASTRONAUTS)

        if (hasLoadedUrl.value) {
            onUrlLoaded(it)
            // Returning here skips the web view and the loading action for this composition.
            return
        }
    }

    if (!hasLoadedUrl.value) {
        PageWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = false
            }
        )
    }

    if (state.isLoading) {
        ClearAction()
    }
}

/**
 * Like AstronautsLinkScreen, but it also completes on URLs matching the Shopee scheme, tested on
 * the raw string, and it enables JavaScript.
 */
@Composable
fun ShopeeLinkScreen(
    mUrl: String,
    modifier: Modifier = Modifier,
    onUrlLoaded: (String) -> Unit = {}
) {
    val state = rememberPageWebViewState(mUrl)
    val hasLoadedUrl = remember { mutableStateOf(false) }
    val loadedUrl = state.lastLoadedUrl

    loadedUrl?.let {
        val uri = Uri.parse(it)
        val deeplinkResolver = DeeplinkProvider.DeeplinkResolver
        val scheme = deeplinkResolver.fromUri(uri)
        hasLoadedUrl.value = (
                scheme == DeeplinkProvider.ASTRONAUTS_ANY ||
                        scheme == DeeplinkProvider.WEB_ASTRONAUTS ||
                        DeeplinkScheme.SHOPEE.matchesScheme(it)
                )

        if (hasLoadedUrl.value) {
            onUrlLoaded(it)
            return
        }
    }

    if (!hasLoadedUrl.value) {
        PageWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
            }
        )
    }

    if (state.isLoading) {
        ClearAction()
    }
}

/**
 * Same match rule and settings as ShopeeLinkScreen.
 */
@Composable
fun ShopeeOrAstronautsScreen(
    mUrl: String,
    modifier: Modifier = Modifier,
    onUrlLoaded: (String) -> Unit = { _ -> }
) {
    val state = rememberPageWebViewState(mUrl)
    val hasLoadedUrl = remember { mutableStateOf(false) }
    val loadedUrl = state.lastLoadedUrl

    loadedUrl?.let {
        val uri = Uri.parse(it)
        val deeplinkResolver = DeeplinkProvider.DeeplinkResolver
        val scheme = deeplinkResolver.fromUri(uri)
        hasLoadedUrl.value = (
                scheme == DeeplinkProvider.ASTRONAUTS_ANY ||
                        scheme == DeeplinkProvider.WEB_ASTRONAUTS ||
                        DeeplinkScheme.SHOPEE.matchesScheme(it)
                )

        if (hasLoadedUrl.value) {
            onUrlLoaded(it)
            return
        }
    }

    if (!hasLoadedUrl.value) {
        PageWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
            }
        )
    }

    if (state.isLoading) {
        ClearAction()
    }
}

@Composable
fun AstronautsSiteScreen(
    mUrl: String,
    modifier: Modifier = Modifier,
    onUrlLoaded: (String) -> Unit = { _ -> }
) {
    val state = rememberPageWebViewState(mUrl)
    // rememberSaveable keeps the flag across saved and restored state, unlike the other screens.
    val hasLoadedUrl = rememberSaveable { mutableStateOf(false) }
    val loadedUrl = state.lastLoadedUrl

    loadedUrl?.let {
        // Case-sensitive prefix test, so an http URL or a differently cased host does not match.
        hasLoadedUrl.value = it.startsWith("https://www.astronauts.id/")
        if (hasLoadedUrl.value) {
            onUrlLoaded(it)
            return
        }
    }

    if (!hasLoadedUrl.value) {
        PageWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.setSupportZoom(false)
            }
        )
    }

    if (state.isLoading) {
        ClearAction()
    }
}

@Composable
fun MidtransPaymentWebView(
    url: String,
    modifier: Modifier = Modifier,
    onError: (Throwable) -> Unit = {},
    onBack: () -> Unit = {},
    onMessage: (MidtransPostMessageModel) -> Unit = {}
) {
    val state = rememberPageWebViewState(url)
    val isUrlLoaded = rememberSaveable { mutableStateOf(false) }
    // Computed on each composition, but the client below is remembered without keys and keeps the
    // origin from the first composition.
    val expectedOrigin = originOf(url)

    val webViewClient = remember {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The script is injected at each page start on the expected origin; it drops
                // messages from other origins, with the origin embedded as a quoted JavaScript
                // string, and passes event.data as JSON text to the bridge.
                if (expectedOrigin == null || originOf(url) != expectedOrigin) return
                // Inject JavaScript to listen for postMessage events
                view?.loadUrl("javascript:(function() {function receiveMessage(event) {\nif (event.origin !== ${JSONObject.quote(expectedOrigin)}) return;\nWebViewBridge.onMessage(JSON.stringify(event.data));\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            }
        }
    }

    if (!isUrlLoaded.value) {
        // WebViewBridge is the name the injected script calls; the bridge is built from adapters
        // around onError and onMessage.
        PageWebView(
            state = state,
            modifier = modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.apply {
                    setSupportZoom(false)
                    // Needed for the injected listener to run at all.
                    javaScriptEnabled = true
                }
                // Register a JavaScript interface to handle postMessage returned from the web view
                webView.addJavascriptInterface(MidtransMessageBridge(ErrorCallbackAdapter(onError), MessageCallbackAdapter(onMessage)), "WebViewBridge")
            },
            client = webViewClient
        )
    }

    // ClearAction is composed only while the page reports loading.
    if (state.isLoading) {
        ClearAction()
    }

    // Intercepts system back while this screen is composed, so back calls onBack instead of the
    // default handling.
    BackHandler { onBack() }
}

private fun originOf(url: String?): String? {
    val uri = Uri.parse(url ?: return null)
    val scheme = uri.scheme ?: return null
    val authority = uri.authority ?: return null
    // Lowercasing makes the comparison ignore case; the port and any user info stay in the
    // authority, so a different port counts as a different origin.
    return "$scheme://$authority".lowercase()
}
