/*
 * Keeps the super cart's delivery choice in step with the repository. Each emitted selection is
 * stored in _deliveryType. When the cart has items, payment and delivery are also recalculated
 * from that selection.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.coroutines.flow.FlowCollector
import util.orZero

class SelectedDeliveryCollector(
    private val viewModel: SuperCartViewModel,
) {

    suspend fun collect() {
        viewModel.cartRepository.observeSelectedScheduledSuper().collect(
            SelectedDeliveryHandler(viewModel),
        )
    }

    private class SelectedDeliveryHandler(
        private val viewModel: SuperCartViewModel,
    ) : FlowCollector<SelectedDeliveryModel?> {

        override suspend fun emit(value: SelectedDeliveryModel?) {
            // A null emission is stored as an empty SelectedDeliveryModel, and the duration and
            // timing ID below fall back to zero.
            viewModel._deliveryType.value = value ?: SelectedDeliveryModel()
            if (viewModel.hasCartItems()) {
                val minDuration = value?.selectedDelivery?.minimumDuration.orZero()
                val deliveryId = value?.selectedDelivery?.durationTimingId.orZero()
                val delivery = value ?: SelectedDeliveryModel()
                // Uses the latest payment channel collected, or an empty one if none has arrived
                // yet.
                val channel = viewModel._selectedPaymentChannel.value ?: PaymentChannelDataModel()
                viewModel.updatePaymentAndDelivery(minDuration, deliveryId, channel, delivery)
            }
        }
    }
}
