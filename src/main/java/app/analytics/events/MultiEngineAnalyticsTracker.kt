/*
 * Sends app events to several analytics engines at once. Cart, screen and order-failure events go
 * to the firebase and mixpanel engines, each with its own parameter filler built from the same
 * arguments, while purchase events go only to the branch engine together with content objects and
 * revenue. Three engines are also exposed through getters so callers can log other events
 * themselves; branch is reached only through the tracking methods.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams.BranchParam
import analytics.branch.BranchTracker
import io.branch.indexing.BranchUniversalObject

class MultiEngineAnalyticsTracker(
    private val firebaseAnalyticsEngine: BranchTracker,
    private val branchAnalyticsEngine: BranchTracker,
    private val clevertapAnalyticsEngine: BranchTracker,
    private val mixpanelAnalyticsEngine: BranchTracker,
) {

    /** The engines by name, for callers that log their own events. */
    val firebase: BranchTracker get() = firebaseAnalyticsEngine
    val mixpanel: BranchTracker get() = mixpanelAnalyticsEngine
    val clevertap: BranchTracker get() = clevertapAnalyticsEngine

    fun trackAddToCart(
        context: CommonPropertyModel,
        pItemListName: String,
        cartId: String,
        items: Array<HashMap<String, Any>>,
    ) {
        // Firebase is logged first; if that call throws, the mixpanel event for the same add is
        // not sent.
        firebaseAnalyticsEngine.logEvent(
            name = "add_to_cart",
            params = TrackCartIdEvent(
                context,
                pItemListName,
                cartId,
                items
            )
        )
        // Mixpanel gets a different filler class built from the same four arguments, so any
        // difference between what the two engines receive comes from those two classes.
        mixpanelAnalyticsEngine.logEvent(
            name = "add_to_cart",
            params = TrackCartIdListEvent(
                context,
                pItemListName,
                cartId,
                items
            )
        )
    }

    fun trackFirstPurchase(
        branchContents: List<BranchUniversalObject>,
        transactionId: String,
        userId: String,
        locationId: String,
        isFraud: Boolean,
        isNewBuyer: Boolean,
        productId: String,
        instanceId: String,
        revenue: Double,
        orderId: String,
        isSuper: Boolean,
    ) {
        // Branch's logEvent takes the content objects and revenue directly; the trailing block
        // then runs with the parameters as its receiver, so each this[key] assignment adds one
        // entry.
        branchAnalyticsEngine.logEvent(
            name = "FIRST_PURCHASE",
            description = "First purchase event when user is new buyer and payment is verified",
            buo = branchContents,
            revenue = revenue
        ) {
            this["transactionId"] = BranchParam.StringParam(transactionId)
            this["userId"] = BranchParam.StringParam(userId)
            this["locationId"] = BranchParam.StringParam(locationId)
            // Booleans are sent as text via toString, so isFraud false becomes "false";
            // instance_id is the one snake_case key.
            this["isFraud"] = BranchParam.StringParam(isFraud.toString())
            this["isNewBuyer"] = BranchParam.StringParam(isNewBuyer.toString())
            this["productId"] = BranchParam.StringParam(productId)
            this["instance_id"] = BranchParam.StringParam(instanceId)
            this["orderId"] = BranchParam.StringParam(orderId)
            this["isSuper"] = BranchParam.StringParam(isSuper.toString())
        }
    }

    fun trackPurchase(
        universalObjects: List<BranchUniversalObject>,
        transactionId: String,
        userId: String,
        locationId: String,
        isFraud: Boolean,
        isNewBuyer: Boolean,
        productId: String,
        instanceId: String,
        revenue: Double,
        orderId: String,
        isSuper: Boolean,
    ) {
        // Writes the same nine keys as trackFirstPurchase and PurchaseTrackingEvent; only the
        // event name and description differ, so change all three together.
        branchAnalyticsEngine.logEvent(
            name = "PURCHASE",
            description = "Purchase event when payment is verified",
            buo = universalObjects,
            revenue = revenue
        ) {
            this["transactionId"] = BranchParam.StringParam(transactionId)
            this["userId"] = BranchParam.StringParam(userId)
            this["locationId"] = BranchParam.StringParam(locationId)
            this["isFraud"] = BranchParam.StringParam(isFraud.toString())
            this["isNewBuyer"] = BranchParam.StringParam(isNewBuyer.toString())
            this["productId"] = BranchParam.StringParam(productId)
            this["instance_id"] = BranchParam.StringParam(instanceId)
            this["orderId"] = BranchParam.StringParam(orderId)
            this["isSuper"] = BranchParam.StringParam(isSuper.toString())
        }
    }

    fun trackOpenScreen(context: CommonPropertyModel) {
        // Same firebase-then-mixpanel order as trackAddToCart, each engine with its own filler
        // built from the context alone.
        firebaseAnalyticsEngine.logEvent(
            name = "openScreen",
            params = SiteViewSixthEvent(
                context,
            )
        )
        mixpanelAnalyticsEngine.logEvent(
            name = "openScreen",
            params = CurrentSiteTracker1(
                context,
            )
        )
    }

    fun trackOrderFailed(context: CommonPropertyModel) {
        // Both engines log order_failed, each with a separate filler instance built from the same
        // context.
        firebaseAnalyticsEngine.logEvent(
            name = "order_failed",
            params = CurrentSiteTracker2(
                context,
            )
        )
        mixpanelAnalyticsEngine.logEvent(
            name = "order_failed",
            params = CurrentSiteTracker3(
                context,
            )
        )
    }
}
