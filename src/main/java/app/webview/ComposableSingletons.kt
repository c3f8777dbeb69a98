/*
 * Holds composable lambdas as properties of a single object, so each one is built once and reused.
 * Two lambdas draw the back-arrow and refresh icons from drawables. A private one shows
 * WebViewToolbar with its default arguments.
 */
package app.webview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R

/**
 * Lambdas that capture nothing, created once and reused.
 */

internal object ComposableSingletons {
    private val webViewScreenLambda = @Composable {
        WebViewToolbar()
    }
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = ""
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = ""
        )
    }
}
