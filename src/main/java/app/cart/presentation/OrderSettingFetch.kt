/*
 * Loads cached order settings into _orderSetting; a failure is only logged and leaves the previous
 * value unchanged.
 */
package app.cart.presentation

import logging.ErrorLogger

internal suspend fun SuperCartViewModel.fetchOrderSetting() {
    orderSettingRepository.getCachedOrderSettings().onSuccess {
        _orderSetting.value = it
    }.onFailure {
        ErrorLogger.logger.e(it, "getOrderSetting error")
    }
}
