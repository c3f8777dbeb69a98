/*
 * Draws a snackbar as an error message whose OK action dismisses the current snackbar of the given
 * host state.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.fendavel.shop.core.designsystem.component.MessageType
import com.fendavel.shop.core.designsystem.component.SnackbarErrorMessage

/**
 * Content for error snackbar
 */
class SnackbarErrorContent(
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData, composer: Composer?, changed: Int) {
        val message = snackbarData.message
        // Keyed on the host state, so the same action instance is reused across recompositions and
        // is rebuilt only when a different host state is passed.
        val onAction = remember(snackbarHostState) { DismissSnackbarAction(snackbarHostState) }
        SnackbarErrorMessage(
            messageType = MessageType.Error,
            message = message,
            actionLabel = "OK",
            onAction = onAction
        )
    }
}
