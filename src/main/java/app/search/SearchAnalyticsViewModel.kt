package app.search

import analytics.CommonPropertyModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0_2
import bb0.C1
import bb0.G1
import com.fendavel.shop.data.product.model.ProductDataModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.events.CartAnalyticsRouter
import app.analytics.events.TrackCartItemsPlainEvent
import app.analytics.events.TrackItemListPlainEvent
import app.prefs.AppPreferences
import session.UserSession
import t1.d0
import t1.q0
import z70.V1

class SearchAnalyticsViewModel(
    private val searchAnalytics: CartAnalyticsRouter,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : ViewModel() {

    private val searchQuery = o0_2<String>(null)

    /**
     * Builds one Firebase item bundle. selectPromotionEvent picks both the price tier and the
     * quantity: true uses productQuantity, false uses productStock.
     */
    fun buildItemParams(
        index: Int,
        selectPromotionEvent: Boolean,
        item: ProductDataModel,
    ): HashMap<String, Any?> {
        val price =
            if (!selectPromotionEvent) {
                // finalPrice is truncated, not rounded: 12500.75 becomes "12500". A null or 0.0
                // finalPrice falls back to productDiscountPrice.
                val newPrice = item.inventoryDiscountTierLabel.V1()?.finalPrice
                if (newPrice != null && newPrice != 0.0) item.inventoryDiscountTierLabel.V1()?.finalPrice?.toInt()
                    .toString() else item.productDiscountPrice
            } else {
                // Only a tier whose qty equals productQuantity counts; with no match, the price
                // falls back to productDiscountPrice.
                val newPrice =
                    item.inventoryDiscountTierLabel.firstOrNull { it.qty == item.productQuantity }
                        ?.finalPrice
                if (newPrice != null && newPrice != 0.0) item.inventoryDiscountTierLabel.firstOrNull { it.qty == item.productQuantity }?.finalPrice?.toInt()
                    .toString() else item.productDiscountPrice
            }
        val quantity = if (selectPromotionEvent) item.productQuantity else item.productStock
        // A zero quota or discount id is sent as an empty string, for example 0 gives "" and 15
        // gives "15".
        val dieasCategory =
            item.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
        val promoID =
            item.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""
        val params = hashMapOf(
            FirebaseAnalytics.Param.ITEM_ID to item.productId.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to item.productName,
            FirebaseAnalytics.Param.ITEM_LIST_ID to (index + 1).toString(),
            FirebaseAnalytics.Param.PRICE to item.productPrice.q0(),
            FirebaseAnalytics.Param.ITEM_CATEGORY to "",
            FirebaseAnalytics.Param.ITEM_BRAND to "",
            FirebaseAnalytics.Param.ITEM_VARIANT to "",
            FirebaseAnalytics.Param.QUANTITY to quantity,
            FirebaseAnalytics.Param.ITEM_CATEGORY5 to price,
            FirebaseAnalytics.Param.ITEM_CATEGORY3 to dieasCategory,
            FirebaseAnalytics.Param.ITEM_CATEGORY4 to promoID,
            FirebaseAnalytics.Param.ITEM_LIST_NAME to item.productInventoryDiscountId.d0(),
        )

        return hashMapOf(*params.toList().toTypedArray())
    }

    /**
     * Without super navigation this returns locationMegahubId, otherwise locationId. It returns
     * null when the session has no customer address.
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

    /**
     * Mirrors getShippingAddressId with the preference inverted.
     */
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
        // Nothing is tracked when screenName is null or G1() holds for it.
        if (screenName == null || screenName.G1()) return
        // true selects the tier price matching productQuantity, and the quantity sent is
        // productQuantity.
        val buildItemData = buildItemParams(item.position, true, item)
        val userId = userSession.getUserId().C1()
        // When isSuperNavigation equals the stored preference, both branches give locationId; when
        // they differ, both give locationMegahubId.
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        searchAnalytics.addToCart(
            commonProperty = CommonPropertyModel(
                eventGroup = "add_to_cart",
                category = "search page",
                parentRoute = groupId,
                route = screenName,
                addressId = addressId,
                filterText = "search page",
                byUserId = userId,
            ),
            source = itemList,
            itemParams = arrayOf(buildItemData)
        )
    }

    fun selectItem(
        screenName: String?,
        item: ProductDataModel,
        groupId: String?,
        itemList: String,
        isSuperNavigation: Boolean,
    ) {
        if (screenName == null || screenName.G1()) return
        val buildItemData = buildItemParams(item.position, false, item)
        val userId = userSession.getUserId().C1()
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        val commonProperty = CommonPropertyModel(
            eventGroup = "select_item",
            category = "search page",
            parentRoute = groupId,
            route = screenName,
            addressId = addressId,
            filterText = "search page",
            byUserId = userId,
        )
        // One commonProperty and itemParams instance feeds both trackers, so Firebase and Mixpanel
        // record identical data.
        val itemParams = arrayOf(buildItemData)
        val firebaseParams = TrackItemListPlainEvent(
            commonProperty = commonProperty,
            source = itemList,
            itemParams = itemParams
        )
        val mixpanelParams = TrackCartItemsPlainEvent(
            commonProperty = commonProperty,
            source = itemList,
            itemParams = itemParams
        )
        // Event names match eventGroup; the Firebase and Mixpanel calls run in this order.
        searchAnalytics.firebaseTracker.trackEvent("select_item", block = firebaseParams)
        searchAnalytics.mixpanelTracker.trackEvent("select_item", block = mixpanelParams)
    }

    fun viewItemList(
        screenName: String?,
        product: ProductDataModel,
        groupId: String?,
        itemList: String,
        isSuperNavigation: Boolean,
    ) {

        if (screenName == null || screenName.G1()) return
        // false means the price comes from V1() of the tiers and the quantity is productStock.
        val buildItemData = buildItemParams(product.position, false, product)
        val userId = userSession.getUserId().C1()
        val addressId = if (isSuperNavigation) getShippingAddressId() else getBillingAddressId()
        searchAnalytics.viewItemList(
            commonProperty = CommonPropertyModel(
                eventGroup = "view_item_list",
                category = "search page",
                parentRoute = groupId,
                route = screenName,
                addressId = addressId,
                filterText = "search page",
                byUserId = userId,
            ),
            source = itemList,
            itemParams = arrayOf(buildItemData)
        )
    }
}
