/*
 * Saves the chosen scheduled instant delivery in the repository, stores its minimum duration and
 * timing id in preferences, then refreshes the cart state with that delivery and duration.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

suspend fun CartViewModel.saveSelectedDeliveryCoroutine(selectedDelivery: SelectedDeliveryModel) {
    cartRepository.saveSelectedScheduledInstant(selectedDelivery)
    val duration = selectedDelivery.selectedDelivery.minimumDuration
    val timingId = selectedDelivery.selectedDelivery.timingId
    // update duration in preference
    preference.setMinimumDurationShippingCost(duration)
    preference.setSlaCostInstantId(timingId)
    // When paymentChannelData holds null, an empty PaymentChannelDataModel is passed instead.
    refreshCartState(
        minimumDuration = duration,
        model = paymentChannelData.value ?: PaymentChannelDataModel(),
        delivery = selectedDelivery.selectedDelivery,
    )
}
