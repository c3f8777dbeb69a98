package app.order.detail

import app.state.results.OrderSettingState

/**
 * Reads cached settings only; any failure leaves payment state Empty, not an error.
 */
internal suspend fun OrderDetailViewModel.fetchOrderSetting() {
    orderSettingRepository.getCachedOrderSettings()
        .fold(
            onSuccess = { _paymentState.value = OrderSettingState.Success(order = it) },
            onFailure = {
                it.message
                _paymentState.value = OrderSettingState.Empty()
            },
        )
}
