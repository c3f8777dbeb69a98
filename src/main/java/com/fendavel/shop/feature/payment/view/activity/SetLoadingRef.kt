/*
 * Callback that stores, through setState, a copy of the current UI state with isLoading replaced;
 * a null state stays null.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.payment.presentation.CardConfirmationViewModel

class SetLoadingRef(
    private val viewModel: CardConfirmationViewModel
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        viewModel.setState(
            viewModel.uiState.value?.copy(
                isLoading = loading,
            )
        )
    }
}
