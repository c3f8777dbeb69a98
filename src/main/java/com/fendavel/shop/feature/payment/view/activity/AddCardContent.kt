/*
 * Draws the add-card save button and its snackbar host from shared Compose states that other
 * handlers write. Each recomposition reads the holder, expiry and number text and the
 * CardFieldError that validators such as the card number handler fill in. The button is enabled
 * only when all three texts are non-blank and all three error texts are blank. A click goes to
 * SubmitCardAction with the states it needs.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import alerts.CardFieldError
import com.fendavel.shop.R
import androidx.compose.material.Snackbar
import app.payment.ui2.showLabeledButton

internal class AddCardContent(
    private val scope: SnackbarHostState,
    private val holderState: MutableState<String>,
    private val expiryState: MutableState<String>,
    private val cardNumberState: MutableState<String>,
    private val cardTypeState: MutableState<CardFieldError>,
    private val saveEnabledState: MutableState<Boolean>,
    private val activity: AddCardActivity,
) {
    @Composable
    operator fun invoke() {
        // Saving needs every field filled in and no field error shown
        val fieldsFilled =
            !holderState.value.isBlank() && !expiryState.value.isBlank() &&
                    !cardNumberState.value.isBlank()
        // A blank error string counts as no error, so handlers clear an error by writing "". Only
        // the CVV error text is checked here, not whether any CVV was entered.
        val noErrors =
            cardTypeState.value.cardNumberError.isBlank() &&
                    cardTypeState.value.expiryError.isBlank() &&
                    cardTypeState.value.cvvError.isBlank()
        val isError = fieldsFilled && noErrors
        showLabeledButton(
            label = stringResource(R.string.account_edit_save),
            onClick = SubmitCardAction(
                saveEnabledState,
                activity,
                holderState,
                expiryState,
                cardNumberState
            ),
            enabled = isError
        )
        // Shows any snackbar posted to the shared host state.
        SnackbarHost(hostState = scope) {
            Snackbar(snackbarData = it)
        }
    }
}
