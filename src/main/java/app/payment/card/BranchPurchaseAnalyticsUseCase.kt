/*
 * Sends purchase analytics for the latest order stored in the user session, in two stages, on the
 * IO dispatcher. First the cart analytics repository is called on every run, even with no stored
 * order. Then, only while the stored order is not yet marked submitted, Branch purchase events are
 * built from its order lines and sent through the multi-engine tracker. At both stages a new buyer
 * goes to first-purchase tracking and anyone else to plain purchase tracking. Once the Branch
 * stage has run, the order is saved back with submitted set to true, so a later call skips that
 * stage.
 */
package app.payment.card

import app.analytics.events.MultiEngineAnalyticsTracker
import app.prefs.AppPreferences
import session.UserSession
import app.cart.domain.CartAnalyticsRepository
import util.ValueUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BranchPurchaseAnalyticsUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val userSession: UserSession,
    private val preference: AppPreferences,
    private val orderAnalytics: MultiEngineAnalyticsTracker,
    private val cartAnalyticsRepository: CartAnalyticsRepository,
) {
    suspend operator fun invoke(): Unit = withContext(ioDispatcher) {
        val latestOrderData = userSession.getLatestOrder()
        val orderId = ValueUtils.intOrZero(latestOrderData?.orderId)
        // A missing order or a missing flag both count as not super.
        val isSuper = latestOrderData?.isSuper ?: false
        // Null customer info is treated as not a new buyer, so it falls to trackPurchase.
        if (userSession.getCustomerInfo()?.isNewBuyer == true) {
            // The same numeric order id is sent twice as text, and a missing address turns into
            // the text "null" through the string template.
            cartAnalyticsRepository.trackFirstPurchase(
                preference.googleAnalyticsClientId,
                "$orderId",
                userSession.userId,
                "${userSession.getCustomerAddress()?.locationId}",
                preference.instanceId,
                "$orderId",
                userSession.getCustomerInfo()?.isNewBuyer ?: false,
                userSession.getCustomerInfo()?.isFraud ?: false,
                isSuper
            )
        } else cartAnalyticsRepository.trackPurchase(
            preference.googleAnalyticsClientId,
            "$orderId",
            userSession.userId,
            "${userSession.getCustomerAddress()?.locationId}",
            preference.instanceId,
            "$orderId",
            userSession.getCustomerInfo()?.isNewBuyer ?: false,
            userSession.getCustomerInfo()?.isFraud ?: false,
            isSuper
        )
        // Branch purchase events are sent only for orders not yet marked as submitted
        if (latestOrderData == null || latestOrderData.submitted != false) return@withContext

        // apply makes trackFirstPurchase and trackPurchase below resolve to the tracker's own
        // methods.
        orderAnalytics.apply {
            // Each order line becomes one BranchUniversalObject; null orders give an empty list,
            // and the events are still sent.
            val list = latestOrderData.orders?.map {
                BranchUniversalObject().apply {
                    setCanonicalIdentifier("Purchase")
                    setTitle("Purchase after tap button Bayar on cart screen")
                    setContentMetadata(ContentMetadata().apply {
                        // A missing price or quantity becomes 0.0 and a missing name an empty
                        // string, while a null productId becomes the text "null" in sku and
                        // product_id.
                        price = it.productPrice?.toDouble() ?: 0.0
                        quantity = it.productQuantity?.toDouble() ?: 0.0
                        productName = it.productName ?: ""
                        sku = "${it.productId}"
                        addCustomMetadata("product_id", "${it.productId}")
                        addCustomMetadata(
                            "google_analytics_client_id", preference.googleAnalyticsClientId
                        )
                    })
                }
            } ?: emptyList()
            // This orderId shadows the numeric one above and holds the transaction id; the order's
            // own id goes in transactionOrderId.
            val orderId = "${latestOrderData.transactionId}"
            // Only the first order line's product is reported, and with no lines the text passed
            // is "null".
            val productId = latestOrderData.orders?.firstOrNull()?.productId
            val isSuper = latestOrderData.isSuper ?: false
            if (userSession.getCustomerInfo()?.isNewBuyer == true) {
                trackFirstPurchase(
                    list = list,
                    orderId = orderId,
                    customerId = "${userSession.getCustomerInfo()?.customerId}",
                    locationId = "${userSession.getCustomerAddress()?.locationId}",
                    isFraud = userSession.getCustomerInfo()?.isFraud ?: false,
                    isNewBuyer = userSession.getCustomerInfo()?.isNewBuyer ?: false,
                    productId = "$productId",
                    instanceId = preference.instanceId,
                    orderValue = ValueUtils.doubleOrZero(latestOrderData.revenue),
                    transactionOrderId = "${latestOrderData.orderId}",
                    isSuper = isSuper,
                )
            } else {
                trackPurchase(
                    list = list,
                    orderId = orderId,
                    customerId = "${userSession.getCustomerInfo()?.customerId}",
                    locationId = "${userSession.getCustomerAddress()?.locationId}",
                    isFraud = userSession.getCustomerInfo()?.isFraud ?: false,
                    isNewBuyer = userSession.getCustomerInfo()?.isNewBuyer ?: false,
                    productId = "$productId",
                    instanceId = preference.instanceId,
                    orderValue = ValueUtils.doubleOrZero(latestOrderData.revenue),
                    transactionOrderId = "${latestOrderData.orderId}",
                    isSuper = isSuper,
                )
            }
        }
        // copy keeps every other field, and marking the order submitted makes the early return
        // above stop the next call before the Branch stage.
        userSession.saveLatestOrder(
            latestOrderData.copy(submitted = true)
        )

    }
}
