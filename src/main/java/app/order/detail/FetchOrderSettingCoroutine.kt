/*
 * Loads the cached order settings into the view model's order-setting state.
 */
package app.order.detail

import app.state.results.OrderSettingState

internal suspend fun OrderDetailViewModel.fetchOrderSetting() {
    // On success the settings are wrapped in OrderSettingState.Success. Any failure sets the state
    // to Empty, whatever its message.
    orderSettingRepository.getCachedOrderSettings()
        .fold(
            onSuccess = { orderSettingState.value = OrderSettingState.Success(it) },
            onFailure = {
                it.message
                orderSettingState.value = OrderSettingState.Empty
            },
        )
}
