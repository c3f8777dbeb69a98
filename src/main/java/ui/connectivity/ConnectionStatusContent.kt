/*
 * Composable wrapper that shows the screen's content or, when not connected, a full-width
 * connection-failure error whose action runs the retry callback. Each composition hands
 * overlayContent a LifecycleListenerAction built from the activity and the lazy observer, so the
 * observer follows the host's resume and pause events.
 */
package ui.connectivity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.ErrorScreen
import app.activitysheet.NetworkErrorType
import app.connectivity.ConnectivityObserver
import app.overlay.overlayContent
import dispatch.ForgotPinClickFunction

class ConnectionStatusContent(
    private val content: @Composable () -> Unit,
    private val onRetry: () -> Unit,
    private val activity: ForgotPinClickFunction,
    private val lazyObserver: Lazy<ConnectivityObserver>
) {

    @Composable
    operator fun invoke() {
        // The listener is not remembered, so every recomposition creates a new instance.
        overlayContent(LifecycleListenerAction(activity, lazyObserver))
        // Starts as connected and is never switched off here.
        val isConnected = remember { mutableStateOf(true) }
        if (isConnected.value) {
            content()
        } else {
            // Horizontal padding of 16dp keeps the full-width error away from the screen edges.
            ErrorScreen(
                errorScreenType = NetworkErrorType.CONNECTION_FAILURE,
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp),
                onAction = onRetry
            )
        }
    }
}
