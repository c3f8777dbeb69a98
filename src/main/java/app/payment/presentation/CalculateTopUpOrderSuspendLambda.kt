/*
 * Asks the order repository to price a top-up of one unit of a product paid through the given
 * channel, and publishes the outcome on the view model's mutableGoPayState. The state is reset to
 * IdleState before the request and set to Success with the calculated model only when the call
 * succeeds. On failure nothing more is written here, so the state stays IdleState.
 */
package app.payment.presentation

import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateItemRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculatePaymentRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.state2.CalculateOrderState

internal class CalculateTopUpOrderSuspendLambda(
	private val viewModel: AstroBalanceViewModel,
	private val paymentChannel: PaymentChannelDataModel,
	private val product: ProductDataModel,
) {
	suspend operator fun invoke() {
		// Resetting first stops observers from still showing an earlier calculation while this
		// request runs.
		viewModel.mutableGoPayState.value = CalculateOrderState.IdleState
		val paymentData = TopUpOrderCalculatePaymentRequest(
			paymentChannelId = paymentChannel.paymentChannelId,
			paymentChannel = paymentChannel.paymentChannelName,
			paymentCode = paymentChannel.paymentChannelCode
		)
		val products = listOf(
			TopUpOrderCalculateItemRequest(
				productId = product.productId,
				orderQuantity = 1
			)
		)
		val result = viewModel.orderDataRepository.calculateTopUpOrder(
            TopUpOrderCalculateRequest(
				payment = paymentData,
				items = products
			)
		)
		if (result.isSuccess) {
			// getOrDefault(null) is cast to TopUpOrderCalculateModel; inside the isSuccess branch
			// it holds the success value.
			viewModel.mutableGoPayState.value = CalculateOrderState.Success(
				result.getOrDefault(null) as TopUpOrderCalculateModel
			)
		}
	}
}
