/*
 * Builds the web view screen in Compose. WebViewScreen keeps navigation, loading and top-bar flags
 * as remembered state and places them inside a Material theme and scaffold. It passes the
 * navigation and loading flags to the navigation bar and every flag to the content composable. The
 * back, bridge-message, deep-link and download callbacks go straight to the content.
 * WebViewToolbar is a separate top app bar made of a title, a navigation icon and action content.
 */
package app.webview

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.webview.model.JsInterfaceModel
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel

@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "SetJavaScriptEnabled")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebViewScreen(
    modifier: Modifier = Modifier,
    toolbarTitle: String = "",
    toolbarAdditionalButtonTitle: String = "",
    toolbarAdditionalButtonUrl: String = "",
    url: String = "",
    featureType: BaseWebViewActivity.WebViewFeature = BaseWebViewActivity.WebViewFeature.DEFAULT,
    featureModel: WebViewFeatureModel = WebViewFeatureModel(),
    onBack: () -> Unit = {},
    onBridgeMessage: (JsInterfaceModel) -> Unit = {},
    onDeeplinkClick: (String) -> Unit = {},
    onDownload: (String, String, String, String, Long) -> Unit
) {

    val showTopBar = remember { mutableStateOf(true) }

    // Each flag is passed on as a MutableState object, not as a plain value. The bar and the
    // content therefore hold the same instance, and a write to its value from either one
    // recomposes both. remember keeps the objects across recompositions.
    val canGoBack = remember {
        mutableStateOf(false)
    }
    val canGoForward = remember {
        mutableStateOf(false)
    }
    val isLoading = remember {
        mutableStateOf(false)
    }
    val isRefreshing = remember {
        mutableStateOf(false)
    }

    // System back presses are caught here while the screen is in composition. The handler only
    // sets canGoBack. onBack is handed to the content.
    BackHandler {
        canGoBack.value = true
    }
    MaterialTheme {
        // The scaffold's content lambda does not use its padding parameter, which is why the lint
        // warning is suppressed above.
        Scaffold(
            topBar = {
                WebViewNavigationBar(toolbarTitle, toolbarAdditionalButtonTitle, canGoBack, canGoForward, isLoading, isRefreshing)
            }
        ) {
            WebViewScreenContent(
                canGoBack,
                isRefreshing,
                onBack,
                canGoForward,
                isLoading,
                toolbarAdditionalButtonUrl,
                onBridgeMessage,
                featureType,
                featureModel,
                url,
                onDeeplinkClick,
                showTopBar,
                onDownload
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebViewToolbar(
    title: String = "",
    message: String = "",
    isChatWebView: Boolean = false,
    onNextClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    menuClick: () -> Unit = {}
) {
    // The bar uses the surface colour with zero elevation, so it casts no shadow. Its actions slot
    // hands the chat flag, the back and menu callbacks and the message to WebViewTopAppBarContent.
    TopAppBar(
        title = {
            TitleText(
                title = title
            )
        },
        navigationIcon = {
            NavigationIconButton(onBackClick = onNextClick)
        },
        actions = {
            WebViewTopAppBarContent(
                isChatWebView,
                onBackClick,
                menuClick,
                message
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}
