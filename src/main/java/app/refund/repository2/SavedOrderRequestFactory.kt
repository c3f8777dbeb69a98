/*
 * Builds a new OrderHistoryPagingSource from the repository's orderService and the fixed orderId
 * on each invocation, so every call returns a fresh source.
 */
package app.refund.repository2

import com.fendavel.shop.data.orderdata.repository.impl.OrderDataRepositoryImpl
import order.datasource.OrderHistoryPagingSource

class SavedOrderRequestFactory (
    private val repository: OrderDataRepositoryImpl,
    private val orderId: String,
) : () -> OrderHistoryPagingSource {

    override fun invoke(): OrderHistoryPagingSource {
        return OrderHistoryPagingSource(
            repository.orderService,
            orderId
        )
    }
}
