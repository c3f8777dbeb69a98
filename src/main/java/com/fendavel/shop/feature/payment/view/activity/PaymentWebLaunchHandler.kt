/*
 * On invoke, reads the current message and, when it is neither null nor empty, shows it in the
 * snackbar from a new coroutine, since showing a snackbar suspends.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaymentWebLaunchHandler(
    private val valueState: State<String?>,
    private val scope: CoroutineScope,
    private val messageBus: SnackbarHostState,
) : Function0<Unit> {
    override fun invoke() {
        // The local copy fixes the text the coroutine shows, even if the state changes afterwards.
        val message = valueState.value
        if (!message.isNullOrEmpty()) {
            scope.launch {
                PaymentWebMessageEffect(messageBus, message).invoke()
            }
        }
    }
}
