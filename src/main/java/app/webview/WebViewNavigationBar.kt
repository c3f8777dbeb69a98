/*
 * Renders WebViewToolbar with the given title and subtitle. Its next action sets canGoBack to true
 * and its menu action sets isLoading to true.
 */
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
        message = subtitle,
        onNextClick = { canGoBack.value = true },
        menuClick = { isLoading.value = true },
    )
}
