/*
 * Builds product-page analytics events for screen opens, favorite clicks and add-to-cart, and
 * sends each one to both the primary and secondary tracker of EcommerceAnalyticsTracker. Every
 * event starts from a CommonPropertyModel holding the screen name, the session user id and an
 * address id from resolveAddressId, which depends on loggedInState. loggedInState therefore has to
 * be set before events are sent, since it decides which address id goes out. buildItemParams
 * builds a similar item array without needing an instance.
 */
package app.pdp.viewmodel

import analytics.CommonPropertyModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events.AddToCartPrimaryEvent
import app.analytics.events.AddToCartSecondaryEvent
import app.analytics.events.EcommerceAnalyticsTracker
import app.analytics.events.FavoritePrimaryEvent
import app.analytics.events.FavoriteSecondaryEvent
import app.analytics.events.OpenScreenPrimaryEvent
import app.analytics.events.OpenScreenSecondaryEvent
import app.analytics.events.ViewComponentTracker
import app.prefs.AppPreferences
import app.product.ui.ProductUiModel
import session.UserSession
import util.ValueUtils

class ProductAnalyticsViewModel(
    val userSession: UserSession,
    val appPreference: AppPreferences,
    private val productAnalytics: EcommerceAnalyticsTracker,
    private val voucherGimmickAnalytics: ViewComponentTracker
) : ViewModel() {
    /**
     * Starts false, so resolveAddressId uses locationId until something sets it to true;
     * sendOpenScreen reads its login flag from userSession instead.
     */
    val loggedInState = MutableLiveData(false)

    fun sendOpenScreen() {
        val loginStatus = userSession.isLoggedIn()
        // toIntOrNull gives a null userId for any non-numeric session id instead of throwing.
        val userId = userSession.getUserId().toIntOrNull()
        val model = CommonPropertyModel(
            event = "openScreen",
            addressId = resolveAddressId(),
            screenName = "product page",
            userId = userId,
            loggedInStatus = loginStatus
        )
        // The same model goes to both trackers, each wrapped in its own event type.
        productAnalytics.primaryTracker.track("openScreen", properties = OpenScreenPrimaryEvent(model))
        productAnalytics.secondaryTracker.track("openScreen", properties = OpenScreenSecondaryEvent(model))
    }

    fun sendFavorite(productId: Int?) {
        // productId.toString() turns a null id into the text "null" for eventLabel.
        val model = CommonPropertyModel(
            event = "favorite",
            eventCategory = "product page",
            eventAction = "click favorite",
            eventLabel = productId.toString(),
            addressId = resolveAddressId(),
            screenName = "product page",
            userId = userSession.getUserId().toIntOrNull()
        )
        productAnalytics.primaryTracker.track("favorite", properties = FavoritePrimaryEvent(model))
        productAnalytics.secondaryTracker.track("favorite", properties = FavoriteSecondaryEvent(model))
    }

    /**
     * Only a LiveData value of exactly true picks the address's locationMegahubId; false or null
     * picks locationId. A missing address or id reaches orZero as null through the safe call.
     */
    fun resolveAddressId(): Int {
        return if (loggedInState.value == true) {
            ValueUtils.orZero(userSession.getCustomerAddress()?.locationMegahubId)
        } else {
            ValueUtils.orZero(userSession.getCustomerAddress()?.locationId)
        }
    }


    /**
     * Sends one add_to_cart event for a single item. isAlternateScreen switches the source path,
     * action text and label between a recommendation card and the main product page. The price
     * goes through Double and is then truncated, so 12500.75 becomes 12500. item_list_name carries
     * variantId passed through orZero.
     */
    fun sendAddToCart(
        model: ProductUiModel, addQuantity: Int, isAlternateScreen: Boolean, alternateId: Int?, variantId: Int?
    ) {
        // 1. Define the item parameters once
        val ecommerceItemsParams = arrayOf(
            hashMapOf<String, Any?>(
                "item_id" to model.productId.toString(),
                "item_name" to model.productName,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "price" to model.productPrice.toDouble()
                    .toInt(),
                "quantity" to addQuantity,
                "item_category5" to model.productDiscountPrice,
                "item_category4" to model.productInventoryDiscountId.toString(),
                "item_list_name" to ValueUtils.orZero(variantId)
            )
        )

        // 2. Resolve dynamic strings based on screen source
        val srcClosePage = if (isAlternateScreen) {
            "/product page - product list - recommendation produk serupa"
        } else {
            "/product page - product list"
        }

        val onClickBanner = if (isAlternateScreen) {
            "click add to cart on product card - recommendation"
        } else {
            "click add to cart on pdp"
        }

        // Only recommendation clicks carry alternateId as the label; a null alternateId there
        // becomes the text "null".
        val bannerIdAlternate = if (isAlternateScreen) {
            alternateId.toString()
        } else {
            ""
        }

        val propertyModel = CommonPropertyModel(
            event = "add_to_cart",
            eventCategory = "product page",
            eventAction = onClickBanner,
            eventLabel = bannerIdAlternate,
            addressId = resolveAddressId(),
            screenName = "product page",
            userId = userSession.getUserId().toIntOrNull()
        )
        // Both trackers get the same model, source path and item array.
        productAnalytics.primaryTracker.track(
            "add_to_cart",
            properties = AddToCartPrimaryEvent(propertyModel, srcClosePage, ecommerceItemsParams)
        )
        productAnalytics.secondaryTracker.track(
            "add_to_cart",
            properties = AddToCartSecondaryEvent(propertyModel, srcClosePage, ecommerceItemsParams)
        )
    }

    companion object {

        /**
         * Unlike sendAddToCart, quantity here is productStock, item_list_id carries variantId,
         * item_category3 adds the discount stock, and item_list_name takes
         * productInventoryDiscountId. The price is truncated the same way.
         */
        @JvmStatic
        fun buildItemParams(
            variantId: Int, product: ProductUiModel
        ): Array<HashMap<String, Any?>> {
            return arrayOf(
                hashMapOf(
                    "item_id" to product.productId.toString(),
                    "item_name" to product.productName,
                    "item_brand" to "",
                    "item_category" to "",
                    "item_variant" to "",
                    "price" to product.productPrice.toDouble()
                        .toInt(),
                    "item_list_id" to variantId.toString(),
                    "quantity" to product.productStock,
                    "item_category5" to product.productDiscountPrice,
                    "item_category4" to product.productInventoryDiscountId.toString(),
                    "item_category3" to product.productDiscountStock.toString(),
                    "item_list_name" to ValueUtils.orZero(
                        product.productInventoryDiscountId
                    )
                )
            )
        }
    }
}
