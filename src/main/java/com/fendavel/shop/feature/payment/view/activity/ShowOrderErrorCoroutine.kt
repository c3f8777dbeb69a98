/*
 * Suspends while showing the order failure message in a snackbar, since showSnackbar returns only
 * after the snackbar is dismissed or its action is taken.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import app.state2.OrderDetailState
import com.fendavel.shop.R

/**
 * Precondition: orderState must hold OrderDetailState.FailureState; any other state makes the cast throw.
 */
internal suspend fun showOrderError(
    snackBarHostState: SnackbarHostState,
    activity: PaymentResultActivity,
    orderState: State<OrderDetailState>
) {
    // A null error message falls back to the internal server error string.
    snackBarHostState.showSnackbar(
        (orderState.value as OrderDetailState.FailureState).error.message
            ?: activity.getString(
                R.string.err_internal_server
            )
    )
}
