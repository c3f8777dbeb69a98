/*
 * Runs the branch purchase analytics use case for the given order id, but only when the status
 * string equals the payment-verified status.
 */
package app.order.detail

import com.fendavel.shop.data.orderdata.model.OrderStatus

suspend fun AnalyticsBranchPurchaseCoroutine(orderStatus: String, viewModel: OrderDetailViewModel,
                                             orderId: Int) {
	val isPaymentVerified = orderStatus == OrderStatus.PAYMENT_VERIFIED.status
	if (isPaymentVerified) {
		viewModel.branchPurchaseAnalyticsUseCase.invoke(orderId)
	}
}
