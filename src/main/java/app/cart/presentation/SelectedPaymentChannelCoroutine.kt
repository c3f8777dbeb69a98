/*
 * Copies each payment channel emitted by the repository into _selectedPaymentChannel, which the
 * delivery collector reads when it recalculates.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.coroutines.flow.FlowCollector

class SelectedPaymentChannelCoroutine(private val viewModel: SuperCartViewModel) {
    suspend fun run() {
        viewModel.paymentRepository.observePaymentChannels().collect(
            SelectedPaymentChannelHandler(viewModel)
        )
    }

    private class SelectedPaymentChannelHandler(
        private val viewModel: SuperCartViewModel
    ) : FlowCollector<PaymentChannelDataModel?> {
        override suspend fun emit(value: PaymentChannelDataModel?) {
            // Null is stored as is; the delivery collector substitutes an empty
            // PaymentChannelDataModel.
            viewModel._selectedPaymentChannel.value = value
        }
    }
}
