/*
 * Marks the stored order with latestOrderId as submitted. It copies the session's order list,
 * replaces the matching entry with a copy whose submitted flag is true, and saves a new model
 * built from that list. When the session has no order data, it returns without saving.
 */
package app.branch

import com.fendavel.shop.core.network.model.VirtualAccountOrderDataModel

internal class LatestOrderUpdateSuspend(
    private val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase,
    private val latestOrderId: Int
) {
    suspend operator fun invoke() {
        val orderData = branchPurchaseAnalyticsUseCase.userSession.virtualAccountOrderData
        val mutableListOfOrderData =
            orderData?.data?.toMutableList()
                ?: return
        // Every entry with a matching id is flagged. The list is saved once per match, and each
        // save includes the replacements made before it.
        for (i in mutableListOfOrderData.indices) {
            val item = mutableListOfOrderData[i]
            if (item.orderId == latestOrderId) {
                mutableListOfOrderData[i] = item.copy(submitted = true)
                val newDataModel =
                    VirtualAccountOrderDataModel(mutableListOfOrderData.toList())
                branchPurchaseAnalyticsUseCase.userSession.saveVirtualAccountOrderData(newDataModel)
            }
        }
    }
}
