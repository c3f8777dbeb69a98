package app.payment.presentation

import app.errors.wrapHttpError
import app.payment.card.CardPaymentState
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest

/**
 * Marks loading, creates the order through xenditPaymentUseCase, and stores the returned orderId
 * or the wrapped error.
 */
suspend fun CardConfirmationViewModel.paymentWithXendit(createOrderRequest: CardCreateOrderRequest) {
    val listCardKey: String = uiState.value?.detailCard?.cardKey.orEmpty()

    // Keeps the text after the first underscore, so "abc_42" gives "42". With no underscore,
    // indexOf is -1 and the whole key is kept. If the result isn't digits, no order is created.
    val listCardKeyOrderNo = listCardKey.substring(listCardKey.indexOf("_") + 1, listCardKey.length)
    val orderNo = listCardKeyOrderNo.toIntOrNull() ?: return
    updateUiState(uiState.value?.copy(isLoading = true))
    xenditPaymentUseCase(orderNo, createOrderRequest, "").onSuccess { result ->
        updateUiState(
            uiState.value?.copy(
                isLoading = false,
                orderId = (result as CardPaymentState.Success).response.createOrderResponse?.orderId
            )
        )
    }.onFailure { throwable ->
        updateUiState(uiState.value?.copy(isLoading = false, error = throwable.wrapHttpError()))
    }
}
