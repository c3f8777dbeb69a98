/*
 * Suspends to show errorMessage as a snackbar on the given host, skipping empty messages.
 */
package app.payment.ui2

import androidx.compose.material.SnackbarHostState

suspend fun EWalletLinkEffect(
    errorMessage: String,
    snackbarHostState: SnackbarHostState
) {
    if (errorMessage.isNotEmpty()) {
        snackbarHostState.showSnackbar(errorMessage)
    }
}
