/*
 * Fetches the scheduled delivery options for the current cart, chooses one, stores that choice,
 * and then refreshes the order summary. The request is built from the cart totals, the voucher and
 * the customer's location. A timing that was already selected is kept if it still appears in
 * either option list. Otherwise the first shown option becomes the default. The chosen option's
 * minimum duration and timing id go to preferences, and the selection is saved through the cart
 * repository.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.cart.network.param.ScheduledDeliveryParam
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import timber.log.Timber
import util.orZero

internal suspend fun CartViewModel.getScheduledDelivery(cartInfo: CartInfoModel) {

    // The price and voucher id arrive as strings, and toIntOrNull gives null when a string is not
    // numeric.
    val requestData = ScheduledDeliveryParam(
        totalPurchase = cartInfo.totalPrice?.toIntOrNull().orZero(),
        voucherId = cartInfo.voucherId?.toIntOrNull().orZero(),
        orderType = "INSTANT",
        locationId = userSession.getCustomerAddress()?.locationId.orZero()
    )

    val result = scheduledDeliveryUseCase(requestData)
    result.onSuccess { data ->
        shippingInfoData.value = data

        var selectedData = selectedDeliveryData.value
        var calculatedDeliveryCost: Int

        // A non-zero timing id means the user picked a delivery earlier, so that pick is looked up
        // again in the fresh data.
        if (selectedData?.selectedDelivery?.timingId.orZero() != 0) {
            val defaultList = data.showOffList.firstOrNull { it.timingId == selectedData?.savedSchedule?.timingId.orZero() }

            val defaultTimingIdSelected = selectedData?.selectedDelivery?.timingId.orZero()

            // The shown and hidden lists are searched together, so an earlier pick from the hidden
            // list still matches.
            val updatedShowOnList = data.showOnList.plus(data.showOffList)
            // Falls back to the first shown option, then to an empty item
            val defaultDelivery = updatedShowOnList.firstOrNull { it.timingId == defaultTimingIdSelected }
                ?: data.showOnList.firstOrNull() ?: DeliveryListItemModel()
            calculatedDeliveryCost = defaultDelivery.minimumDuration.orZero()
            val timingIdValue = defaultDelivery.timingId.orZero()
            preference.setMinimumDurationShippingCost(calculatedDeliveryCost)
            preference.setSlaCostInstantId(timingIdValue)

            // The saved-schedule match is paired with the resolved delivery, and an empty item
            // stands in if no saved schedule matched.
            selectedData = if (selectedData != null) {
                SelectedDeliveryModel(defaultList ?: DeliveryListItemModel(), defaultDelivery)
            } else {
                SelectedDeliveryModel()
            }
            cartRepository.saveSelectedScheduledInstant(selectedData)
        } else {
            val defaultDelivery = data.showOnList.firstOrNull()

            selectedData = SelectedDeliveryModel(selectedDelivery = defaultDelivery ?: DeliveryListItemModel())
            val timingIdValue = selectedData.selectedDelivery.timingId.orZero()

            // Nothing is persisted when the first option has no timing id, including when the
            // shown list is empty.
            if (timingIdValue != 0) {
                cartRepository.saveSelectedScheduledInstant(selectedData)
                preference.setMinimumDurationShippingCost(selectedData.selectedDelivery.minimumDuration.orZero())
                preference.setSlaCostInstantId(selectedData.selectedDelivery.timingId.orZero())
            }
        }
        // Both branches reach this call, and it passes the option's durationTimingId as the
        // scheduled timing.
        refreshOrderSummary(minimumDuration = selectedData.selectedDelivery.minimumDuration, scheduledTimingId = selectedData.selectedDelivery.durationTimingId, delivery = selectedData)
    }
    // A failure is only logged, and the shipping and selection state stay as they were.
    result.onFailure { error ->
        Timber.d(error)
    }
}
