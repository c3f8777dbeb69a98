/*
 * Shows the activation page as a payment text section. The section loads the activation URL and
 * passes each URL it loads to AccountActivationUrlHandler, and showActivation drives its loading
 * flag.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Content for the account activation page.
 */
class AccountActivationContent(
    private val activationUrl: String?,
    private val showActivation: MutableState<Boolean>,
    private val activity: AccountActivationActivity
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // A null activationUrl falls back to a fixed default address, and the handler is built
        // again on each recomposition.
        PaymentTextSection(
            listener = AccountActivationUrlHandler(activity = activity),
            url = activationUrl ?: "https://www.shop.example/",
            isLoading = showActivation.value
        )
    }
}
