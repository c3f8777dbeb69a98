package chat.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.fendavel.shop.R

/**
 * The chat web page: a bar with back (OnBack) and chat (OnOpen) buttons over the page at title,
 * the address ChatWebViewActivity hands in.
 */
@Composable
fun ChatHeader(title: String, onEvent: (ChatWebViewEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { onEvent(ChatWebViewEvent.OnBack) }) {
                    Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { onEvent(ChatWebViewEvent.OnOpen) }) {
                    Icon(painterResource(R.drawable.ic_chat_cs), contentDescription = null)
                }
            }
        )
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> WebView(context).apply { webViewClient = WebViewClient() } },
            update = { it.loadUrl(title) }
        )
    }
}
