package app.payment.ui

import androidx.compose.runtime.MutableState

/**
 * Effect body of the payment status screen: invokes [callback] when
 * [shouldRefresh] is set.
 */
suspend fun PaymentStatusRefreshEffect(
    callback: () -> Unit,
    shouldRefresh: MutableState<Boolean>
) {
    // Reads shouldRefresh once per run; later changes act only on rerun.
    if (shouldRefresh.value) {
        callback()
    }
}
