/*
 * Sends Branch purchase analytics for one virtual-account order that has not yet been reported,
 * then marks that order as submitted in the session. invoke reads the cached order list from
 * userSession and picks the first entry with the matching id and submitted == false. It builds one
 * BranchUniversalObject per line item and passes them to either trackFirstPurchase or
 * trackPurchase. After the tracking call returns, updateLatestOrderData saves the list back with
 * the order flagged, so the submitted == false filter skips that order on later reads of the saved
 * data.
 */
package app.order.tipping

import app.analytics.events.MultiEngineAnalyticsTracker
import com.fendavel.shop.core.network.model.VirtualAccountOrderDataModel
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import session.UserSession
import util.ValueUtils

class BranchPurchaseAnalyticsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val userSession: UserSession,
    private val preference: AppPreferences,
    private val orderAnalytics: MultiEngineAnalyticsTracker
) {
    suspend operator fun invoke(orderId: Int) {
        withContext(ioDispatcher) {
            // With no cached order data, or no list inside it, nothing is tracked and nothing is
            // saved.
            val virtualAccounts = userSession.virtualAccountOrderData?.data ?: return@withContext
            // A submitted value of null fails the == false test, so such orders are skipped just
            // like already submitted ones.
            val order = virtualAccounts.firstOrNull { it.orderId == orderId && it.submitted == false } ?: return@withContext

            withContext(ioDispatcher) {
                // A null orders list produces an empty content list, so the purchase is still
                // tracked but without any items.
                val branchItems = order.orders?.map { virtualItem ->
                    BranchUniversalObject().apply {
                        setTitle("Purchase")
                        setContentDescription("Purchase after tap button Bayar on cart screen")

                        setContentMetadata(ContentMetadata().apply {
                            // A missing price or quantity is sent as 0.0 rather than dropping the
                            // item.
                            price = virtualItem.getProductPrice()?.toDouble() ?: 0.0
                            quantity = virtualItem.getProductQuantity()?.toDouble() ?: 0.0
                            productName = virtualItem.getProductName().orEmpty()
                            sku = virtualItem.getProductId().toString()
                            customMetadata["product_id"] = virtualItem.getProductId().toString()
                            customMetadata["google_analytics_client_id"] = preference.getGoogleAnalyticsClientId()
                        })
                    }
                }.orEmpty()

                // New buyers are tracked as a first purchase, everyone else as a regular purchase
                if (userSession.customerInfo?.isNewBuyer == true) {
                    // Nullable chains followed by toString, such as userId, locationId and
                    // productId, send the text "null" when a link is missing. productId comes from
                    // the first line item only.
                    orderAnalytics.trackFirstPurchase(
                        branchContents = branchItems,
                        transactionId = order.transactionId.toString(),
                        userId = userSession.customerInfo?.customerId.toString(),
                        locationId = userSession.getDefaultAddress()?.locationId.toString(),
                        isFraud = userSession.customerInfo?.isFraud == true,
                        isNewBuyer = userSession.customerInfo?.isNewBuyer == true,
                        productId = order.orders?.firstOrNull()?.getProductId().toString(),
                        instanceId = preference.getInstanceId(),
                        revenue = ValueUtils.toDoubleValue(order.revenue),
                        orderId = order.orderId.toString(),
                        isSuper = order.isSuper == true
                    )
                } else {
                    // This call takes the same values as the first-purchase branch; only the
                    // tracker method and the name of the content parameter differ.
                    orderAnalytics.trackPurchase(
                        universalObjects = branchItems,
                        transactionId = order.transactionId.toString(),
                        userId = userSession.customerInfo?.customerId.toString(),
                        locationId = userSession.getDefaultAddress()?.locationId.toString(),
                        isFraud = userSession.customerInfo?.isFraud == true,
                        isNewBuyer = userSession.customerInfo?.isNewBuyer == true,
                        productId = order.orders?.firstOrNull()?.getProductId().toString(),
                        instanceId = preference.getInstanceId(),
                        revenue = ValueUtils.toDoubleValue(order.revenue),
                        orderId = order.orderId.toString(),
                        isSuper = order.isSuper == true
                    )
                }

                // The order is flagged only after tracking returns, so if a tracking call throws,
                // the order stays unsubmitted and can be reported again.
                withContext(ioDispatcher) {
                    updateLatestOrderData(orderId)
                }
            }
        }
    }

    /**
     * Every entry whose orderId matches is replaced with a copy that has submitted = true. The
     * other entries keep their order and values.
     */
    private suspend fun updateLatestOrderData(orderId: Int) {
        val newOrderData = userSession.virtualAccountOrderData
            ?.data
            ?.toMutableList() ?: return

        newOrderData.forEachIndexed { index, order ->
            if (order.orderId == orderId) {
                newOrderData[index] = order.copy(submitted = true)
                // The save runs inside the loop, once per match. Each save writes the whole list
                // with all changes made so far, so the last save holds them all.
                userSession.saveVirtualAccountOrderData(VirtualAccountOrderDataModel(data = newOrderData.toList()))
            }
        }
    }
}
