package app.payment.presentation

import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateItemRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculatePaymentRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.state2.CalculateOrderState

class CalculateTopUpOrderSuspendLambda(
	private val viewModel: AstroBalanceViewModel,
	private val paymentChannel: PaymentChannelDataModel,
	private val product: ProductDataModel,
) {
	suspend operator fun invoke() {
		// Reset to idle first. A failed calculation leaves it idle, with no error state.
		viewModel.mutableGoPayState.value = CalculateOrderState.IdleState
		val paymentData = TopUpOrderCalculatePaymentRequest(
			paymentChannel.paymentChannelName,
			paymentChannel.paymentChannelId,
			paymentChannel.paymentChannelCode
		)
		// A top-up calculation always asks for exactly one unit of the chosen product.
		val products = listOf(
			TopUpOrderCalculateItemRequest(
				productId = product.productId,
				quantity = 1
			)
		)
		val result = viewModel.orderDataRepository.calculateTopUpOrder(
            TopUpOrderCalculateRequest(
				topUpOrderPayment = paymentData,
				products = products
			)
		)
		// Only success changes the state. The cast relies on a successful result holding a
		// non-null model.
		if (result.isSuccess) {
			viewModel.mutableGoPayState.value = CalculateOrderState.SuccessState(
				result.getOrDefault(null) as TopUpOrderCalculateModel
			)
		}
	}
}
