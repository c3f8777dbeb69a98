/*
 * Hosts snackbars for the given state and draws each one through SnackbarHostContent, which
 * receives both the host state and the snackbar data.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun PaymentSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data -> SnackbarHostContent(snackbarHostState, data) },
    )
}
