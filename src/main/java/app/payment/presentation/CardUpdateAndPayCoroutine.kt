/*
 * Refreshes a saved card's payment tokens and, if both new tokens come back, goes on to pay the
 * order. The token request runs on the use case's dispatcher, and the payment or error update
 * happens back in the caller's context. The call does nothing when there is no detail card or when
 * the card already holds both tokens.
 */
package app.payment.presentation

import android.os.Build
import app.payment.model.AddCardRequest
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import kotlinx.coroutines.withContext

suspend fun CardConfirmationViewModel.updateCardAndPayBill(addCardRequest: AddCardRequest, orderId: String, createOrderRequest: CardCreateOrderRequest) {

    uiState.value?.detailCard?.run {
        // A refresh happens only when at least one of the two tokens is blank.
        if (!midtransToken.isBlank() && !midtransSkipThreeDsToken.isBlank()) return
        val isSuccess = withContext(updateMidtransTokenUseCase.ioDispatcher) {
            // On SDK levels below M, the version sent is 0 instead of the real level.
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Build.VERSION.SDK_INT else 0
            val res = updateMidtransTokenUseCase(
                request = UpdateMidtransTokenRequest(
                    addCardRequest.hidePinMask,
                    "$cardType",
                    addCardRequest.cardName,
                    "$cardAdder",
                    cardNumber,
                    cardBank,
                    expiredCard,
                    addCardRequest.cardCvv,
                    "RADIO",
                    maskPan,
                    version
                )
            )
            // A null response or any blank token counts as failure.
            !res?.midtransToken.isNullOrBlank() && !res?.midtransSkipThreeDsToken.isNullOrBlank()
        }

        // Failure clears loading and stores a plain Throwable as the error.
        if (isSuccess)
            paymentWithMidtrans(orderId = orderId, createOrderRequest = createOrderRequest, continueCheckStatusOrder = false)
        else
            updateUiState(uiState.value?.copy(isLoading = false, error = Throwable()))
    }
}
