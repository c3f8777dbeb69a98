/*
 * Shows a throwable's message in a snackbar. If the message is null, a generic server-error string
 * is shown.
 */
package app.payment.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.R

internal class ShowErrorSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val error: Throwable,
    private val context: Context,
): suspend () -> Unit {
    override suspend fun invoke() {
        val msg = error.message ?: context.getString(R.string.err_internal_server)
        // Suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar(msg)
    }
}
