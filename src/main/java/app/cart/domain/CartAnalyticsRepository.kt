/*
 * Declares the cart's analytics events: add to cart, item list view and purchase start. The
 * first-time and general purchase events take the same identifiers and flags.
 */
package app.cart.domain

import com.fendavel.shop.data.cart.network.response.Cart

interface CartAnalyticsRepository {
    fun trackAddToCart(quantity: Int, cart: Cart)

    fun trackViewItemList(index: Int, cart: Cart)

    fun trackFirstInitiatePurchase(
        getGoogleAnalyticsClientId: String,
        transactionId: String,
        customerId: String,
        referenceId: String?,
        getInstanceId: String,
        orderId: String,
        isNewBuyer: Boolean,
        isFeatureFlag: Boolean,
        isPaymentVerified: Boolean
    )

    fun trackInitiatePurchase(
        getGoogleAnalyticsClientId: String,
        transactionId: String,
        customerId: String,
        referenceId: String?,
        getInstanceId: String,
        orderId: String,
        isNewBuyer: Boolean,
        isFeatureFlag: Boolean,
        isPaymentVerified: Boolean
    )
}
