/*
 * Builds and sends search-page analytics for the autocomplete list, product list views, item
 * selection and add-to-cart. Each product event first checks the screen name and turns one
 * ProductDataModel into a Firebase-style parameter map with buildItemParams. It then picks a
 * location id from the customer address and wraps these in a CommonPropertyModel sent through the
 * CartAnalyticsRouter. The location id depends on both the isSuperNavigation argument and the
 * stored preference read from appPreference.
 */
package app.search

import analytics.CommonPropertyModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.fendavel.shop.data.product.model.ProductDataModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.events.CartAnalyticsRouter
import app.analytics.events.SearchTypeEvent
import com.fendavel.shop.feature.search.view.presentation.AutoCompleteState
import app.analytics.events.TrackCartItemsPlainEvent
import app.analytics.events.TrackItemListPlainEvent
import app.prefs.AppPreferences
import session.UserSession
import util.ValueUtils
import util.orZero

class SearchAnalyticsViewModel(
    val searchAnalytics: CartAnalyticsRouter,
    val userSession: UserSession,
    val appPreference: AppPreferences
) : ViewModel() {

    /** The screen the search was opened from (HOME, CATALOGUE, CATEGORY, SEARCH); after the first tracked search it is SEARCH. */
    val entryPoint = MutableLiveData<String?>(null)
    /**
     * Alias returning the same router as searchAnalytics.
     */
    val analyticsRouter: CartAnalyticsRouter get() = searchAnalytics

    /**
     * Location for autocomplete events: locationMegahubId when the super navigation preference is
     * on, otherwise locationId, and null when there is no customer address.
     */
    fun getLocationId(): Int? = getBillingAddressId()

    /** Sends the suggestion list shown for a keyword, once it has loaded. */
    fun trackAutoComplete(result: AutoCompleteState) {
        if (result !is AutoCompleteState.Success) return
        // A user id that does not parse as an integer is sent as a null userId.
        val commonProperty = CommonPropertyModel(event = "search", eventCategory = "top navigation", eventAction = "view autocomplete", eventLabel = result.keyword, locationId = getLocationId(), screenName = "search page", userId = userSession.getUserId().toIntOrNull())
        searchAnalytics.clevertapAnalytics.trackEvent("Search Keyword", SearchTypeEvent(commonProperty, CartAnalyticsRouter.SearchSource.AUTO_COMPLETE))
    }

    /**
     * Maps one product to analytics item parameters. When selectPromotionEvent is true, price
     * comes from the discount tier matching the chosen quantity and that quantity is reported;
     * when false, the first tier and stock are used.
     */
    fun buildItemParams(
        index: Int,
        selectPromotionEvent: Boolean,
        item: ProductDataModel,
    ): HashMap<String, Any> {
        // Example: a first-tier finalPrice of 12500.75 gives "12500"; a null or 0.0 finalPrice, or
        // no tiers at all, falls back to productDiscountPrice.
        val price =
            if (!selectPromotionEvent) {
                val newPrice = item.inventoryDiscountTierLabel.firstOrNull()?.finalPrice
                if (newPrice != null && newPrice != 0.0) item.inventoryDiscountTierLabel.firstOrNull()?.finalPrice?.toInt()
                    .toString() else item.productDiscountPrice
            } else {
                // Tiers are matched by qty equal to productQuantity; with no matching tier the
                // price falls back to productDiscountPrice.
                val newPrice =
                    item.inventoryDiscountTierLabel.firstOrNull { it.qty == item.productQuantity }
                        ?.finalPrice
                if (newPrice != null && newPrice != 0.0) item.inventoryDiscountTierLabel.firstOrNull { it.qty == item.productQuantity }?.finalPrice?.toInt()
                    .toString() else item.productDiscountPrice
            }
        val quantity = if (selectPromotionEvent) item.productQuantity else item.productStock
        // A daily quota or inventory discount id of zero is sent as an empty string rather than
        // "0".
        val dieasCategory =
            item.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
        val promoID =
            item.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""
        // ITEM_LIST_ID is one-based, so index 0 is sent as "1"; the category, brand and variant
        // fields are always empty.
        val params = hashMapOf(
            FirebaseAnalytics.Param.ITEM_ID to item.productId.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to item.productName,
            FirebaseAnalytics.Param.ITEM_LIST_ID to (index + 1).toString(),
            FirebaseAnalytics.Param.PRICE to ValueUtils.toIntOrZero(item.productPrice),
            FirebaseAnalytics.Param.ITEM_CATEGORY to "",
            FirebaseAnalytics.Param.ITEM_BRAND to "",
            FirebaseAnalytics.Param.ITEM_VARIANT to "",
            FirebaseAnalytics.Param.QUANTITY to quantity,
            FirebaseAnalytics.Param.ITEM_CATEGORY5 to price,
            FirebaseAnalytics.Param.ITEM_CATEGORY3 to dieasCategory,
            FirebaseAnalytics.Param.ITEM_CATEGORY4 to promoID,
            FirebaseAnalytics.Param.ITEM_LIST_NAME to item.productInventoryDiscountId.orZero(),
        )

        // Copies the same pairs into a new HashMap that is returned as HashMap<String, Any>.
        return hashMapOf(*params.toList().toTypedArray())
    }

    /**
     * For the same preference, returns the opposite field from getBillingAddressId: locationId
     * when super navigation is on, locationMegahubId when it is off.
     */
    fun getShippingAddressId(): Int? {
        val isSuperNavigation = appPreference.isSuperNavigation()
        val userId = if (!isSuperNavigation) {
            userSession.getCustomerAddress()?.locationMegahubId
        } else {
            userSession.getCustomerAddress()?.locationId
        }
        return userId
    }

    fun getBillingAddressId(): Int? {
        val isSuperNavigation = appPreference.isSuperNavigation()
        val userId = if (isSuperNavigation) {
            userSession.getCustomerAddress()?.locationMegahubId
        } else {
            userSession.getCustomerAddress()?.locationId
        }
        return userId
    }

    fun addToCart(
        screenName: String?,
        item: ProductDataModel,
        groupId: String?,
        itemList: String,
        isSuperNavigation: Boolean,
    ) {
        // A null or blank screen name sends nothing; otherwise pricing uses the quantity-matched
        // tier. With isSuperNavigation true and the preference on, getShippingAddressId gives
        // locationId; with both off, getBillingAddressId also gives locationId. Only a mismatch
        // between the two yields locationMegahubId.
        if (screenName == null || screenName.isBlank()) return
        val buildItemData = buildItemParams(item.index, true, item)
        val userId = userSession.getUserId().toIntOrNull()
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        searchAnalytics.addToCart(
            trackingContext = CommonPropertyModel(
                event = "add_to_cart",
                eventCategory = "search page",
                eventAction = groupId,
                eventLabel = screenName,
                locationId = addressId,
                screenName = "search page",
                userId = userId,
            ),
            itemList = itemList,
            items = arrayOf(buildItemData)
        )
    }

    fun selectItem(
        screenName: String?,
        item: ProductDataModel,
        groupId: String?,
        itemList: String,
        isSuperNavigation: Boolean,
    ) {
        // Uses the same guard and location choice as addToCart, but prices by the first tier. The
        // same property model and item array go to both the Firebase and Mixpanel engines under
        // "select_item".
        if (screenName == null || screenName.isBlank()) return
        val buildItemData = buildItemParams(item.index, false, item)
        val userId = userSession.getUserId().toIntOrNull()
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        val commonProperty = CommonPropertyModel(
            event = "select_item",
            eventCategory = "search page",
            eventAction = groupId,
            eventLabel = screenName,
            locationId = addressId,
            screenName = "search page",
            userId = userId,
        )
        val itemParams = arrayOf(buildItemData)
        val firebaseParams = TrackItemListPlainEvent(
            screen = commonProperty,
            listName = itemList,
            items = itemParams
        )
        val mixpanelParams = TrackCartItemsPlainEvent(
            screen = commonProperty,
            listName = itemList,
            items = itemParams
        )
        searchAnalytics.firebaseAnalytics.trackEvent("select_item", firebaseParams)
        searchAnalytics.mixpanelAnalyticsEngine.trackEvent("select_item", mixpanelParams)
    }

    fun viewItemList(
        screenName: String?,
        product: ProductDataModel,
        groupId: String?,
        itemList: String,
        isSuperNavigation: Boolean,
    ) {

        // Reports one product per call through the router's viewItemList, priced from the first
        // tier, with its stock as the quantity.
        if (screenName == null || screenName.isBlank()) return
        val buildItemData = buildItemParams(product.index, false, product)
        val userId = userSession.getUserId().toIntOrNull()
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        searchAnalytics.viewItemList(
            trackingContext = CommonPropertyModel(
                event = "view_item_list",
                eventCategory = "search page",
                eventAction = groupId,
                eventLabel = screenName,
                locationId = addressId,
                screenName = "search page",
                userId = userId,
            ),
            itemList = itemList,
            items = arrayOf(buildItemData)
        )
    }
}
