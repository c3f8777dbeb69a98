/*
 * Passes the order id to the tipping repository's getOrderTipping call and discards the result.
 */
package order.tipping

import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel

/**
 * Cancels order tipping.
 */
suspend fun TippingViewModel.cancelOrderTipping(orderId: Int) {
    tippingRepository.getOrderTipping(orderId = orderId)
}
