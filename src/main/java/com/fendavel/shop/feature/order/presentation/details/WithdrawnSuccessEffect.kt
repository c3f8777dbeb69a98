/*
 * A suspending effect that shows a snackbar with the given text as its message and
 * "withdrawnSuccess" as its action label. It suspends until the snackbar is dismissed or its
 * action is taken.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class WithdrawnSuccessEffect(
    private val client: SnackbarHostState,
    private val email: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        client.showSnackbar(email, "withdrawnSuccess")
    }
}
