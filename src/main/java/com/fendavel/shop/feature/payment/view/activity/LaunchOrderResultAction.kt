/*
 * Callback that launches a coroutine in the supplied scope to show the order error through
 * showOrderError. Each call launches its own coroutine, and showSnackbar queues them, so repeated
 * calls show their snackbars one after another; cancelling the scope drops any still waiting.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import app.state2.OrderDetailState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchOrderResultAction(
    private val scope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState,
    private val activity: PaymentResultActivity,
    private val orderState: State<OrderDetailState>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Requires orderState to hold FailureState when the coroutine runs, not only when this is
            // invoked.
            showOrderError(
                snackBarHostState = snackBarHostState,
                activity = activity,
                orderState = orderState,
            )
        }
    }
}
