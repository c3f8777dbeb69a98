/*
 * Lays out the live-tracking page as one column: a top bar, a web view that fills the space in
 * between, and a full-width order-details button. The top bar's back button calls onClose and its
 * end title calls onClickHelp. Every action is a callback passed straight through.
 */
package trackingpresentation

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.topbar.TopBar
import com.fendavel.shop.R

/** The courier's live position (the web page at [webViewUrl]) under a bar with close and help, and the order's details below. */
@Composable
fun LiveTrackingScreen(webViewUrl: String, onClose: () -> Unit, onClickHelp: () -> Unit, onDetailsOrderClicked: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar(
            showEndTitle = true,
            title = stringResource(R.string.live_tracking_title),
            showBackButton = true,
            endTitle = stringResource(R.string.text_bantuan),
            backButtonEvent = onClose,
            endButtonEvent = onClickHelp,
        )
        // weight(1f) gives the web view all the height left after the bar and the button.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps link navigation inside this view and does not
                    // hand it to a browser.
                    webViewClient = WebViewClient()
                    // The factory runs only once, when the view is created, so a later change to
                    // webViewUrl does not reload the page.
                    loadUrl(webViewUrl)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
        Button(onClick = onDetailsOrderClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.live_tracking_order_details))
        }
    }
}
