package app.webview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@ExperimentalMaterialApi
@Composable
fun WebViewNavigationBar(
    title: String,
    subtitle: String,
    canGoBack: MutableState<Boolean>,
    canGoForward: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
) {
    WebViewToolbar(
        title = title,
        subtitle = subtitle,
        isLoading = isRefreshing.value,
        canGoBack = { canGoBack.value },
        canGoForward = { canGoForward.value },
        onReload = { isLoading.value = true },
    )
}
