/*
 * Provides chat-screen composables and reusable slot lambdas: a scaffolded web page with a shared
 * loading flag, an Android WebView host, and icon, snackbar, spinner and button-label content
 * passed to other composables as values. Defining the lambdas at top level creates each one once,
 * so callers reuse the same instance.
 */
package chat.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.fendavel.shop.R
import app.material.s6_2

@Composable
fun WebViewScreen(
  modifier: Modifier = Modifier,
  url: String = "https://www.shop.example/",
  onEvent: (Any?) -> Unit = {}
) {
  // The same MutableState instance goes to both the top bar and the content builders, so they work
  // on one flag across recompositions.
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
  // The factory is rebuilt only when onLoaded, url or enabled changes, and AndroidView calls its
  // factory only when it first creates the view, so a new factory does not replace a WebView that
  // already exists.
  val factory = remember(onLoaded, url, enabled) { WebViewFactory(url, enabled, onLoaded) }
  // Keyed on url alone, so changing enabled or onLoaded keeps the same updater.
  val update = remember(url) { WebViewUpdater(url) }
  AndroidView(factory = factory, update = update)
}

/**
 * The message shown is whatever a() returns on the snackbar data.
 */
val snackbarContent: @Composable (s6_2) -> Unit = { ChatSnackbar(message = it.a()) }

val avatarContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    CircularProgressIndicator()
}

val closeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.iconunify_close),
        contentDescription = stringResource(R.string.icon_description),
        tint = colorResource(R.color.white)
    )
}

val attachIconContent: @Composable () -> Unit = {
    Icon(imageVector = m0.a_2.a(), contentDescription = stringResource(R.string.action_attach))
}

val sendIconContent: @Composable () -> Unit = {
    Icon(imageVector = m0.e_2.a(), contentDescription = stringResource(R.string.action_send))
}

/**
 * The RowScope receiver lets this lambda be passed directly as a Button content slot.
 */
val findNextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.title_find_next_help),
        modifier = Modifier.padding(8.dp),
        color = colorResource(R.color.white),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.c1)
    )
}
