/*
 * Places a top-up order for one unit of a product through a payment channel and reports the
 * outcome on two view model states. Both states are reset to idle before the request. On success
 * only mutableUnlinkState receives Success with the returned value. On failure, one extracted
 * message goes to both: to mutableUnlinkState as Fail and to mutableLinkState as Error.
 */
package app.payment.presentation

import com.fendavel.shop.data.orderdata.network.request.TopUpOrderPaymentRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderProductsRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.errors.extractErrorMessage
import app.state2.BalanceCreateOrderState
import app.state2.TopUpOrderState

internal class CreateOrderSuspendLambda(
	private val viewModel: AstroBalanceViewModel,
	private val paymentChannel: PaymentChannelDataModel,
	private val product: ProductDataModel,
) {
	suspend operator fun invoke() {
		viewModel.mutableLinkState.value = BalanceCreateOrderState.IdleState
		viewModel.mutableUnlinkState.value = TopUpOrderState.IdleState
		val paymentData = TopUpOrderPaymentRequest(
			paymentChannelId = paymentChannel.paymentChannelId,
			paymentCode = paymentChannel.paymentChannelCode,
			paymentChannel = paymentChannel.paymentChannelName
		)
		// The quantity is fixed at 1, so the order always holds just this one product.
		val products = listOf(
			TopUpOrderProductsRequest(
				productId = product.productId,
				quantity = 1
			)
		)
		val result = viewModel.orderDataRepository.createTopUpOrder(
			TopUpOrderRequest(
				payment = paymentData,
				products = products
			)
		)
		// mutableLinkState is written only on failure, so after a success it stays IdleState.
		result.fold(onSuccess = {
			viewModel.mutableUnlinkState.value = TopUpOrderState.Success(it)
		}, onFailure = {
			val error = it.extractErrorMessage()
			viewModel.mutableUnlinkState.value = TopUpOrderState.Fail(error)
			viewModel.mutableLinkState.value = BalanceCreateOrderState.Error(error)
		})
	}
}
