/*
 * Collects the selected delivery stream for a CartViewModel and passes each result, or an empty
 * SelectedDeliveryModel when null, to _selectedDelivery. While the cart has items, it then
 * refreshes the order summary, with missing durations becoming 0.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import util.orZero

suspend fun CartViewModel.getSelectedDeliveryCoroutine() {
    cartRepository.getSelectedDelivery()
        .collect { result ->
            _selectedDelivery.k(result ?: SelectedDeliveryModel())
            if (hasAnyItems()) {
                val minimumDuration = result?.selectedDelivery?.minimumDuration.orZero()
                val durationTimingId = result?.selectedDelivery?.durationTimingId.orZero()
                // A missing payment channel or delivery becomes an empty model, so the summary
                // refresh always gets non-null arguments.
                refreshOrderSummary(minimumDuration, durationTimingId, paymentChannelData.value ?: PaymentChannelDataModel(), result ?: SelectedDeliveryModel())
            }
        }
}
