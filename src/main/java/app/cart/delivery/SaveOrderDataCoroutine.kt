/*
 * Builds one LatestOrderDataModel from the selected products and order totals, then stores it in
 * one of two ways chosen by orderType. For "VA", the new order is appended to the stored
 * virtual-account list, which is read fresh from local storage on each call. Any other type
 * overwrites the single latest order. Every saved order starts with isAnalytic false, which
 * AnalyticsBranchPurchaseCoroutine sets to true when it saves the order again.
 */
package app.cart.delivery

import com.fendavel.shop.core.network.model.LatestOrderDataModel
import com.fendavel.shop.core.network.model.OrderItem
import com.fendavel.shop.core.network.model.VirtualAccountOrderDataModel
import util.orZero
import model.SelectedProductModel

/**
 * Coroutine responsible for persisting selected order items to local storage.
 * Virtual account orders are kept as a list of at most five entries; the oldest one is dropped first.
 */
class SaveOrderDataCoroutine(
    private val orderType: String,
    private val useCase: CartCreateOrderUseCase,
    private val items: List<SelectedProductModel>,
    private val isSelected: Boolean,
    private val paymentCode: String,
    private val totalCount: Int,
    private val amount: Double?,
    private val discount: Int?
) {
    suspend operator fun invoke() {
        // The match is exact and case-sensitive, so "va" takes the single-order branch.
        if (orderType == "VA") {
            val localOrderList = mutableListOf<LatestOrderDataModel>()
            // A missing stored list counts as empty, so the first VA order starts a new list of
            // one.
            val localLastVAOrder = useCase.localStorage.getVirtualAccountOrders()?.data ?: emptyList()
            localOrderList.addAll(localLastVAOrder)

            // Each selected product maps field for field onto an OrderItem; totalCount, amount and
            // discount pass through unchanged, nulls included.
            val itemModel = LatestOrderDataModel(
                isSelectedProduct = isSelected,
                paymentCode = paymentCode,
                items = items.map { selectedProductModel ->
                    OrderItem(
                        id = selectedProductModel.productId,
                        quantity = selectedProductModel.quantity,
                        price = selectedProductModel.price,
                        name = selectedProductModel.name
                    )
                },
                total = totalCount,
                amount = amount,
                discount = discount,
                isAnalytic = false
            )

            // Example: with 4 stored orders, the new one is appended to make 5; with 5 stored,
            // index 0, the earliest added, is removed first so the list stays at 5.
            if (localOrderList.size.orZero() < 5) {
                localOrderList.add(itemModel)
                useCase.localStorage.saveVirtualAccountOrders(VirtualAccountOrderDataModel(localOrderList))
            } else {
                // Removing before adding keeps the newest order at the end and leaves the saved
                // list length unchanged.
                localOrderList.removeAt(0)
                localOrderList.add(itemModel)
                useCase.localStorage.saveVirtualAccountOrders(VirtualAccountOrderDataModel(localOrderList))
            }
        } else {
            val model = LatestOrderDataModel(
                isSelectedProduct = isSelected,
                paymentCode = paymentCode,
                items = items.map { selectedProductModel ->
                    OrderItem(
                        id = selectedProductModel.productId,
                        quantity = selectedProductModel.quantity,
                        price = selectedProductModel.price,
                        name = selectedProductModel.name
                    )
                },
                total = totalCount,
                amount = amount,
                discount = discount,
                isAnalytic = false
            )
            // Non-VA orders replace whatever latest order was stored and leave the VA list
            // untouched.
            useCase.localStorage.saveLatestOrder(model)
        }
    }
}
