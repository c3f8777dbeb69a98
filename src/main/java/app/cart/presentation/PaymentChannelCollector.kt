/*
 * Forwards each payment channel that a flow emits, null included, into the view model's
 * selectedPaymentChannel via setValue.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentChannelCollector(
    private val viewModel: CartPaymentViewModel
) : FlowCollector<PaymentChannelDataModel?> {

    override suspend fun emit(value: PaymentChannelDataModel?) {
        viewModel.selectedPaymentChannel.setValue(value)
    }
}
