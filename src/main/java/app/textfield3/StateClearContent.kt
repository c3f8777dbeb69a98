/*
 * Shows the snackbar currently held by the given host state, using the default snackbar host.
 */
package app.textfield3

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun StateClearContent(
    state: SnackbarHostState
) {
    SnackbarHost(state)
}
