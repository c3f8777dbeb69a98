/*
 * After an order widget is dismissed, reloads the ticker order widget for the signed-in customer;
 * a failure is only logged and no state changes.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import logging.ErrorLogger
import com.fendavel.shop.data.orderdata.model.DismissOrderWidgetModel

suspend fun GlobalHomeViewModel.dismissOrderWidget(orderId: Int) {
    orderDataRepository.dismissOrderWidget(orderId)
        .onSuccess { dismissOrderWidgetModel: DismissOrderWidgetModel ->
            val customerId: Int =
                userSession.getCustomerId() ?: 0
            // The reload runs as its own coroutine in viewModelScope, so it may finish after this
            // function returns; a missing customer id is sent as 0.
            viewModelScope.launchFlowCollection(
                getTickersOrderWidget(customerId),
            )
        }.onFailure { exception ->
            ErrorLogger.logException(exception)
        }
}
