/*
 * Turns cart items and checkout details into analytics events for an ecommerce tracker, Firebase,
 * Mixpanel and Branch. Each method gets a fresh tracker model from the injected factory, overrides
 * its fields with copy, and builds either a product map or a Branch content object. It then hands
 * the result to the matching tracker. The methods share no mutable state, so they can be called in
 * any order.
 */
package app.cart.repository

import app.analytics.events.FirebaseMixpanelHolder
import app.analytics.events.OrderAnalytics
import app.analytics.events.PaymentAnalytics
import app.analytics.events.PurchaseEvent
import app.analytics.events.PurchaseTrackingEvent
import app.analytics.events.TrackCartListEvent
import app.analytics.events.TrackCartListSiteEvent
import com.fendavel.shop.data.cart.model.CartAnalyticModelFactoryInterface
import com.fendavel.shop.data.cart.network.response.Cart
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import util.orZero
import app.cart.domain.CartAnalyticsRepository

/**
 * Silences the warnings from casting each product map to HashMap<String, Any> before it is wrapped
 * in an array for the trackers.
 */
@Suppress("UNCHECKED_CAST")
class CartAnalytics(
    paymentAnalytics: PaymentAnalytics,
    private val modelFactory: CartAnalyticModelFactoryInterface,
    private val orderAnalytics: OrderAnalytics,
    private val cartAnalytics: FirebaseMixpanelHolder
) : CartAnalyticsRepository {

    override fun trackAddToCart(quantity: Int, cart: Cart) {
        // The copy arguments are positional, so reordering the model's constructor properties
        // would silently change which value lands in which field.
        val addToCartTracker = modelFactory.createAnalyticModel().copy(
            "add_to_cart",
            "cart",
            "click add to cart on cart",
            ""
        )

        val addToCartEntity = cart

        // A price that is missing or not numeric is sent as 0.0. For example, "12500" becomes
        // 12500.0, while null or "12.5k" becomes 0.0.
        val productPrice = addToCartEntity.productPrice?.toDoubleOrNull() ?: 0.0

        // A missing product id is sent as "0" here, whereas trackViewItemList sends "". Quantity
        // comes from the caller, not from the cart's own productQuantity.
        val product = hashMapOf(
            "item_id" to addToCartEntity.productId.orZero().toString(),
            "item_name" to addToCartEntity.productName,
            "price" to productPrice,
            "quantity" to quantity,
            "item_brand" to "",
            "item_variant" to "",
            "item_category" to "",
            "item_category4" to addToCartEntity.productInventoryDiscountId.orZero().toString(),
            "item_category5" to addToCartEntity.productDiscountPrice.orEmpty()
        )

        // The single product goes out as a one-element array under the "/cart - product list"
        // screen label.
        orderAnalytics.trackEcommerceEvent(
            addToCartTracker,
            "/cart - product list",
            "",
            arrayOf(product as HashMap<String, Any>)
        )
    }

    override fun trackViewItemList(index: Int, cart: Cart) {
        // Unlike trackAddToCart, this copy also passes a fifth argument (null) and a sixth
        // ("cart").
        val addToCartTracker = modelFactory.createAnalyticModel().copy(
            "view_item_list",
            "cart",
            "view product card",
            "",
            null,
            "cart"
        )
        val addToCartEntity = cart

        val productPrice = addToCartEntity.productPrice?.toDoubleOrNull() ?: 0.0

        // item_list_id is 1-based, so index 0 is sent as "1". Quantity here is the cart line's own
        // productQuantity.
        val product = hashMapOf(
            "item_name" to addToCartEntity.productName,
            "item_id" to addToCartEntity.productId?.toString().orEmpty(),
            "price" to productPrice,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",

            "item_list_id" to (index + 1).toString(),
            "quantity" to addToCartEntity.productQuantity,

            "item_category5" to addToCartEntity.productDiscountPrice.orEmpty(),
            "item_category3" to addToCartEntity.productDiscountStock.orZero().toString(),
            "item_category4" to addToCartEntity.productInventoryDiscountId?.toString().orEmpty(),
        )

        // The same one-element array is passed to both the Firebase event and the Mixpanel event
        // below.
        val list = arrayOf(product as HashMap<String, Any>)
        cartAnalytics.firebaseAnalytics.logEvent(
            "view_item_list",
            "",
            null,
            emptyList(),
            null,
            TrackCartListEvent(addToCartTracker, list)
        )

        // The event name matches the Firebase call, but the payload is wrapped in
        // TrackCartListSiteEvent instead of TrackCartListEvent.
        cartAnalytics.mixpanelAnalytics.logEvent(
            "view_item_list",
            "",
            null,
            emptyList(),
            null,
            TrackCartListSiteEvent(addToCartTracker, list)
        )
    }

    /**
     * Sends the FIRST_INITIATE_PURCHASE event to Branch. It is identical to trackInitiatePurchase
     * except for the payload class, the event name and the description.
     */
    override fun trackFirstInitiatePurchase(
        getGoogleAnalyticsClientId: String,
        transactionId: String,
        customerId: String,
        referenceId: String?,
        getInstanceId: String,
        orderId: String,
        isNewBuyer: Boolean,
        isFeatureFlag: Boolean,
        isPaymentVerified: Boolean
    ) {
        val branchObject = BranchUniversalObject()
        branchObject.setTitle("Purchase")
        branchObject.setContentDescription("Purchase after tap button Bayar on cart screen")
        val metadata = ContentMetadata()
        // The Google Analytics client id travels as custom metadata on the Branch content item
        // rather than in the event payload.
        metadata.customMetadata["google_analytics_client_id"] = getGoogleAnalyticsClientId
        branchObject.setContentMetadata(metadata)

        // A null referenceId is sent as "". Note that the event takes isFeatureFlag before
        // isNewBuyer, the reverse of this method's parameter order.
        val purchaseBranch = PurchaseTrackingEvent(
            transactionId,
            customerId,
            referenceId.orEmpty(),
            getInstanceId,
            orderId,
            isFeatureFlag,
            isNewBuyer,
            isPaymentVerified
        )

        orderAnalytics.branchTracker.logEvent(
            "FIRST_INITIATE_PURCHASE",
            "Initiate purchase when user already create order, payment not verified, and user is new buyer",
            null,
            listOf(branchObject),
            null,
            purchaseBranch
        )
    }

    /**
     * Sends the INITIATE_PURCHASE event to Branch, wrapping the same purchase fields in
     * PurchaseEvent.
     */
    override fun trackInitiatePurchase(
        getGoogleAnalyticsClientId: String,
        transactionId: String,
        customerId: String,
        referenceId: String?,
        getInstanceId: String,
        orderId: String,
        isNewBuyer: Boolean,
        isFeatureFlag: Boolean,
        isPaymentVerified: Boolean
    ) {
        val branchObject = BranchUniversalObject()
        branchObject.setTitle("Purchase")
        branchObject.setContentDescription("Purchase after tap button Bayar on cart screen")
        val metadata = ContentMetadata()
        metadata.customMetadata["google_analytics_client_id"] = getGoogleAnalyticsClientId
        branchObject.setContentMetadata(metadata)

        // As in trackFirstInitiatePurchase, a null referenceId becomes "" and isFeatureFlag is
        // passed before isNewBuyer.
        val purchaseBranch = PurchaseEvent(
            transactionId,
            customerId,
            referenceId.orEmpty(),
            getInstanceId,
            orderId,
            isFeatureFlag,
            isNewBuyer,
            isPaymentVerified
        )

        orderAnalytics.branchTracker.logEvent(
            "INITIATE_PURCHASE",
            "Initiate purchase when user already create order but payment still not verified",
            null,
            listOf(branchObject),
            null,
            purchaseBranch
        )
    }
}
