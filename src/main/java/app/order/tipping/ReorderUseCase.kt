/*
 * Turns a previous order's line items into a ReorderRequest and submits it through
 * OrderDataRepository on the IO dispatcher, returning whatever reorder returns.
 */
package app.order.tipping

import com.fendavel.shop.data.orderdata.network.request.ReorderRequest
import com.fendavel.shop.data.orderdata.network.request.ReorderRequestItem
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.order.model.OrderLineItemsItemDataModel
import util.ValueUtils

class ReorderUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val orderDataRepository: OrderDataRepository
) {

    suspend operator fun invoke(
        products: List<OrderLineItemsItemDataModel>,
        replaceWithDefaultAddress: Boolean
    ) =
        withContext(ioDispatcher) {
            orderDataRepository.reorder(
                ReorderRequest(
                    items = products.map {
                        ReorderRequestItem(
                            productId = ValueUtils.toIntValue(it.orderItemProductId),
                            quantity = it.orderItemProductQuantity.orEmpty(),
                            isCoinRedeem = ValueUtils.toIntValue(it.orderItemProductPrice) == 0 && ValueUtils.toIntValue(it.orderItemProductCoin) > 0,
                            isSpecialOffer = it.orderItemIsSpecial == true
                        )
                    },
                    setTobasicCustomerAddress = replaceWithDefaultAddress
                )
            )
        }
}
