/*
 * Loads credit card details for a payment channel and rule, then clears the loading flag and
 * stores either the card with its 3-DS flag or the wrapped error.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

suspend fun CardConfirmationViewModel.getDetailCard(paymentChannel: PaymentChannelDataModel, ruleId: Int) {
    fetchCreditCardDetailUseCase(paymentChannel, ruleId).fold(
        onSuccess = {
            setState(
                uiState.value?.copy(
                    isLoading = false,
                    detailCard = it.first,
                    isThreeDs = it.second.isThreeDs
                )
            )
        },
        onFailure = {
            setState(
                uiState.value?.copy(
                    isLoading = false,
                    error = it.wrapHttpError()
                )
            )
        }
    )
}
