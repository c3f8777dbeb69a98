/*
 * Copies the cached order settings into the cart view model's orderSetting; on failure it logs the
 * error and leaves the value unchanged.
 */
package app.cart.presentation

import cart.CartViewModel
import logging.ErrorLogger

class OrderSettingLoader(
    private val viewModel: CartViewModel,
) {
    suspend fun load() {
        val result = viewModel.orderSettingRepository.getCachedOrderSettings()
        result.onSuccess {
            viewModel.orderSetting.value = it
        }
        result.onFailure {
            ErrorLogger.logError(it, "getOrderSetting error")
        }
    }
}
