/*
 * Runs a Xendit card payment for CardConfirmationViewModel and reads and writes that view model's
 * uiState. It takes the card id from the text after the first underscore in cardKey, turns loading
 * on, and calls the Xendit use case with the authentication id as the token. It then stores the
 * order id or a wrapped error. A success also launches analyticsBranchPurchase in the view model's
 * scope.
 */
package app.payment.presentation

import androidx.lifecycle.viewModelScope
import app.errors.wrapHttpError
import app.payment.card.CreateOrderResult
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.xendit.Models.Authentication
import kotlinx.coroutines.launch

suspend fun xenditPaymentCoroutine(
    viewModel: CardConfirmationViewModel,
    cardCreateOrderRequest: CardCreateOrderRequest,
    authentication: Authentication?
) {

    val cardKey = viewModel.uiState.value?.detailCard?.cardKey.orEmpty()
    val indexOfId = cardKey.indexOf("_") + 1
    val orderId = cardKey.substring(indexOfId, cardKey.length)
    // toIntOrNull gives null for an empty or non-numeric id, such as a key with nothing after its
    // underscore. The function then stores an error and returns before loading is shown or the use
    // case runs.
    val parsedOrderId = orderId.toIntOrNull()
    if (parsedOrderId == null) {
        viewModel.setState(
            viewModel.uiState.value?.copy(
                isLoading = false,
                error = NumberFormatException("Invalid card key").wrapHttpError()
            )
        )
        return
    }
    viewModel.setState(
        viewModel.uiState.value?.copy(
            isLoading = true
        )
    )

    // A null authentication or a null id becomes an empty token.
    val token = authentication?.id.orEmpty()

    viewModel.xenditPaymentUseCase.invoke(
        parsedOrderId,
        cardCreateOrderRequest,
        token
    ).onSuccess { createOrderResult ->
        viewModel.viewModelScope.launch {
            viewModel.analyticsBranchPurchase()
        }
        viewModel.setState(
            viewModel.uiState.value?.copy(
                isLoading = false,
                orderId = (createOrderResult as CreateOrderResult.Success).createOrderResponse.getNormalOrders()?.getOrderId()
            )
        )
    }.onFailure { error ->
        viewModel.setState(
            viewModel.uiState.value?.copy(
                isLoading = false,
                error = error.wrapHttpError()
            )
        )
    }
}
