/*
 * Reports a purchase for the latest order to Branch analytics and then marks that order as
 * submitted. Each ordered product becomes its own BranchUniversalObject with price, quantity,
 * name, id and the Google Analytics client id. The list goes to either the new-buyer event or the
 * regular purchase event, together with customer, address and order values read through the shared
 * use-case holder. The submitted flag is written only after the tracker call returns. With a null
 * order model the object list is empty, and the templated string arguments render as "null".
 */
package app.branch

import com.fendavel.shop.core.network.model.LatestOrderDataModel
import util.orZero
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kotlinx.coroutines.withContext

internal class BranchPurchaseAnalyticsSuspend(
    private val latestOrderDataModel: LatestOrderDataModel?,
    private val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase,
    private val latestOrderId: Int
) {
    suspend operator fun invoke() {

        // Despite its name, this holds the order's product list, not a price. It is null when the
        // model or its orders are null.
        val unitPrice = latestOrderDataModel?.orders
        // Each order line maps to one BranchUniversalObject. orEmpty turns a null orders list into
        // an empty list, so the trackers always receive a non-null list.
        val list = unitPrice?.map {
            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.Z = "Purchase"
            branchUniversalObject.Y0 =
                "Purchase after tap button Bayar on cart screen"

            val contentMetaData = ContentMetadata()
            // A missing price or quantity becomes 0.0, and a missing name becomes an empty string.
            contentMetaData.Z = it.productPrice?.toDouble() ?: 0.0
            contentMetaData.Y = it.productQuantity?.toDouble() ?: 0.0
            contentMetaData.a1 = it.productName ?: ""
            contentMetaData.Z0 = it.productId.toString()
            contentMetaData.customMetadata["product_id"] = "${it.productId}"
            // The same client id from preferences is attached to every product's metadata.
            contentMetaData.customMetadata["google_analytics_client_id"] =
                branchPurchaseAnalyticsUseCase.preference.googleAnalyticsClientId
            branchUniversalObject.a1 = contentMetaData
            return@map branchUniversalObject
        }.orEmpty()

        // New buyers and returning buyers are reported through different events
        if (branchPurchaseAnalyticsUseCase.userSession.customerInfo?.isNewBuyer == true) {
            // Both branches pass the same arguments and differ only in the tracker method. The
            // product id sent is only the first product's, and it is "null" when the orders list
            // is empty or null.
            branchPurchaseAnalyticsUseCase.orderAnalytics.trackNewBuyer(
                list,
                "${latestOrderDataModel?.transactionId}",
                "${branchPurchaseAnalyticsUseCase.userSession.customerInfo?.customerId}",
                "${branchPurchaseAnalyticsUseCase.userSession.customerAddress?.locationId}",
                branchPurchaseAnalyticsUseCase.userSession.customerInfo?.isFraud ?: false,
                branchPurchaseAnalyticsUseCase.userSession.customerInfo?.isNewBuyer ?: false,
                "${latestOrderDataModel?.orders?.firstOrNull()?.productId}",
                branchPurchaseAnalyticsUseCase.preference.instanceId,
                latestOrderDataModel?.revenue.orZero(),
                "${latestOrderDataModel?.orderId}",
                latestOrderDataModel?.isSuper ?: false
            )
        } else {
            // This branch runs when customerInfo is null or isNewBuyer is false or null, so the
            // isNewBuyer argument passed here is always false.
            branchPurchaseAnalyticsUseCase.orderAnalytics.trackPurchase(
                list,
                "${latestOrderDataModel?.transactionId}",
                "${branchPurchaseAnalyticsUseCase.userSession.customerInfo?.customerId}",
                "${branchPurchaseAnalyticsUseCase.userSession.customerAddress?.locationId}",
                branchPurchaseAnalyticsUseCase.userSession.customerInfo?.isFraud ?: false,
                branchPurchaseAnalyticsUseCase.userSession.customerInfo?.isNewBuyer ?: false,
                "${latestOrderDataModel?.orders?.firstOrNull()?.productId}",
                branchPurchaseAnalyticsUseCase.preference.instanceId,
                latestOrderDataModel?.revenue.orZero(),
                "${latestOrderDataModel?.orderId}",
                latestOrderDataModel?.isSuper ?: false
            )
        }

        // The order is flagged only after tracking. BranchPurchaseLookupSuspend skips orders whose
        // submitted flag is true, so without this step the same order would be reported again on
        // the next lookup.
        withContext(branchPurchaseAnalyticsUseCase.ioDispatcher) {
            LatestOrderUpdateSuspend(
                branchPurchaseAnalyticsUseCase,
                latestOrderId
            ).invoke()
        }

    }

}
