/*
 * Draws the submit button of the account linking form. The button is enabled only when the phone
 * number state passes StringUtils.isValidPhone, while a click submits the text held in inputText.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.payment.presentation.ovoLinkingAccount
import app.payment.ui2.showLabeledButton
import app.resources.stringRes
import app.state2.OvoLinkState
import app.support.StringUtils
import com.fendavel.shop.R
import kotlinx.coroutines.launch

class LinkOvoSubmitButtonLambda(
    private val phoneNumber: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val activity: LinkOvoActivity,
    private val inputText: MutableState<String>
) {
    @Composable
    operator fun invoke() {

        // Recomputed on each recomposition caused by phoneNumber changing, so the enabled flag
        // follows typing.
        val isValid = StringUtils.isValidPhone(phoneNumber.value)
        showLabeledButton(
            icon = null,
            label = stringRes(R.string.account_payment_connect_label_submit),
            onClick = {
                keyboardController?.hide()
                val input = inputText.value

                with(activity.viewModel) {
                    // Resetting to IdleState before launching clears any earlier result, so
                    // observers see only the outcome of this request; the call runs in
                    // viewModelScope, so it is tied to the view model, not to this composable.
                    mutableState.value = OvoLinkState.IdleState
                    viewModelScope.launch {
                        ovoLinkingAccount(input)
                    }
                }
            },
            enabled = isValid
        )
    }

}
