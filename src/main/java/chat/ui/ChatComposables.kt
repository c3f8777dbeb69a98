package chat.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewScreen(
  modifier: Modifier = Modifier,
  url: String = "https://www.shop.example/",
  onEvent: (Any?) -> Unit = {}
) {
  // One remembered flag shared by the top bar and the content, so both see the same loading state.
  val loadingState: MutableState<Boolean> = remember { mutableStateOf(false) }
  Scaffold(
    modifier = modifier,
    topBar = { WebViewTopBar(loadingState, onEvent)() },
    content = { padding -> WebViewContent(url, onEvent, loadingState)(padding) }
  )
}

@Composable
fun ChatWebView(
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
  url: String = "",
  onLoaded: () -> Unit = {}
) {
  // Rebuilt when onLoaded, url or enabled changes.
  val factory = remember(onLoaded, url, enabled) { WebViewFactory(url, enabled, onLoaded) }
  // Keyed on url only, so a new updater is passed whenever the url changes.
  val update = remember(url) { WebViewUpdater(url) }
  AndroidView(factory = factory, update = update)
}
