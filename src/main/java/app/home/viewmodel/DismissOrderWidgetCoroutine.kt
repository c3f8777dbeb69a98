/*
 * Asks the order repository to dismiss one order's widget. On success it launches a refetch of the
 * tickers and order widget for the current address in the view model's scope. On failure it only
 * logs the error.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.routing.ScreenUtils

class DismissOrderWidgetCoroutine(
    private val viewModel: HomeViewModel,
    private val orderId: Int
) {
    suspend fun execute() {
        // The fold runs exactly one branch, so a refetch and an error log never both happen.
        viewModel.orderDataRepository.dismissOrderWidget(orderId)
            .fold(
                onSuccess = {
                    viewModel.getAddressId().let { addressId ->
                        ScreenUtils.launch(
                            viewModel.viewModelScope,
                            FetchTickersOrderWidgetContinuation(addressId, viewModel, null)
                        )
                    }
                },
                onFailure = {
                    ErrorLogger.log(it)
                }
            )
    }
}
