/*
 * Builds ecommerce analytics payloads for category, catalogue and flash sale product lists and for
 * category banners, then sends them to the injected tracker. Most public methods start from
 * getBaseEvent, which reads the customer id and an address location from the session. They then
 * use copy to replace the event name, category, action, label and screen, and pass the model with
 * an item array to the tracker. Item arrays come from three companion builders: banners, whole
 * product lists with chosen keys stripped, and a single product whose price and quantity depend on
 * its tier labels. Banner and openScreen events go straight to both primaryTracker and
 * secondaryTracker, each with its own event wrapper class.
 */
package app.product

import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.EcommerceAnalyticsTracker
import app.analytics.events.ItemsEvent
import app.analytics.events.ItemsOnlyTracker1
import app.analytics.events.ItemsOnlyTracker2
import app.analytics.events.ItemsViewEvent
import app.analytics.events.PlainCheckoutEvent
import app.analytics.events.PlainOptionEvent
import util.orZero
import util.formatPrice
import app.prefs.AppPreferences
import app.product.remote.ProductTracker
import session.UserSession
import analytics.CommonPropertyModel
import analytics.branch.BranchTracker
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

internal class ProductListAnalyticsImpl(
    homeAnalytics: CollectiveAnalyticsHolder3,
    private val productAnalytics: EcommerceAnalyticsTracker,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : ProductTracker {

    /**
     * The builders use no instance state and only turn models into string-keyed maps for the
     * tracker.
     */
    companion object {
        private const val MODULE_HOME = "category page"

        /**
         * Builds one map per banner. creative_slot is one-based, so the third banner gets slot 3.
         * item_name carries the module name, for example "/catalogue page - banner" when isMegahub
         * is true. An empty list gives an empty array.
         */
        private fun buildBannerItems(
            banners: List<CategoryBannerResponse.Content>,
            isMegahub: Boolean
        ): Array<HashMap<String, Any>> {
            val moduleName = if (isMegahub) MODULE_HOME_MEGAHUB else MODULE_HOME
            return banners.mapIndexed { banerIndex: Int, banner ->
                hashMapOf<String, Any>(
                    "item_id" to banner.bannerId.toString(),
                    "item_name" to "/$moduleName - banner",
                    "creative_name" to banner.bannerName,
                    "creative_slot" to banerIndex + 1
                )
            }.toTypedArray()
        }

        private fun buildProductItems(
            products: List<ProductDataModel>,
            keys: List<String>
        ): Array<HashMap<String, Any>> {
            // item_list_id comes from product.index, not from the position in this list, so index
            // 4 gives "5". After each map is built, every key in keys is removed from it, and
            // callers here pass item_list_id and item_category3.
            return products.mapIndexed { _: Int, product ->
                hashMapOf<String, Any>(
                    "item_id" to product.productId.toString(),
                    "item_name" to product.productName,
                    "item_list_id" to (product.index + 1).toString(),
                    "price" to product.productPrice.formatPrice(),
                    "item_category" to "",
                    "item_brand" to "",
                    "item_variant" to "",
                    "quantity" to product.productQuantity,
                    "item_category5" to product.productDiscountPrice,
                    "item_category4" to product.productInventoryDiscountId.toString(),
                    "item_category3" to product.productDiscountDailyQuota.toString(),
                ).also { it.keys.removeAll(keys.toSet()) }
            }.toTypedArray()
        }

        /**
         * Builds the map for one product. index is the position the caller reports, and
         * isDiscountLabel chooses which tier label can replace the discount price and whether
         * quantity is the cart quantity or the stock.
         */
        private fun buildProductItem(
            index: Int,
            isDiscountLabel: Boolean,
            product: ProductDataModel
        ): HashMap<String, Any> {
            // A null quota and a quota of 0 both become "", so a quota of 3 is sent as "3" and no
            // quota is sent as an empty string.
            val productQuota = product.productDiscountDailyQuota?.let { quote ->
                if (quote != 0) quote.toString() else ""
            } ?: ""
            // Same rule for the inventory discount id: null or 0 gives "", and any other value
            // gives its decimal string.
            val productId: String = product.productInventoryDiscountId?.let { productId ->
                if (productId != 0) productId.toString() else ""
            } ?: ""
            // This is a var because either tier branch below may replace it with the tier's final
            // price.
            var productDiscountPrice = product.productDiscountPrice
            val quantity = if (isDiscountLabel) {
                // Only the tier whose qty equals the product's cart quantity counts. With no
                // match, or a finalPrice of 0.00, the product's own discount price stays.
                product.inventoryDiscountTierLabel.find { productCategoryTier ->
                    productCategoryTier.qty == product.productQuantity
                }?.takeIf { productCategoryTier ->
                    productCategoryTier.finalPrice != 0.00
                }?.run {
                    // toInt truncates rather than rounds, so a finalPrice of 15999.9 is sent as
                    // "15999".
                    productDiscountPrice = finalPrice.toInt().toString()
                }
                product.productQuantity
            } else {
                // Without the flag only the first tier label is checked, and quantity reports the
                // stock instead of the cart quantity.
                product.inventoryDiscountTierLabel.firstOrNull()?.takeIf { productCategoryTier ->
                    productCategoryTier.finalPrice != 0.00
                }?.run {
                    productDiscountPrice = finalPrice.toInt().toString()
                }
                product.productStock
            }
            // item_list_name carries the inventory discount id through orZero, while
            // item_category4 uses "" for a null or 0 id.
            return hashMapOf<String, Any>(
                "item_id" to product.productId.toString(),
                "item_name" to product.productName,
                "item_list_id" to (index + 1).toString(),
                "price" to product.productPrice.formatPrice(),
                "item_category" to "",
                "item_brand" to "",
                "item_variant" to "",
                "quantity" to quantity,
                "item_category5" to productDiscountPrice,
                "item_category3" to productQuota,
                "item_category4" to productId,
                "item_list_name" to product.productInventoryDiscountId.orZero(),
            )
        }

        private const val MODULE_HOME_MEGAHUB = "catalogue page"
    }

    /**
     * Gives the common starting model. eventCategory and screenName are fixed to homepage, and
     * most callers overwrite both with copy. userId passes through orZero and locationId comes
     * from getAddressId.
     */
    private fun getBaseEvent(): CommonPropertyModel {
        val userId = userSession.getCustomerInfo()?.customerId.orZero()
        val addressId = getAddressId()
        return CommonPropertyModel(
            eventCategory = "homepage",
            locationId = addressId,
            screenName = "homepage",
            userId = userId
        )
    }

    /**
     * When super navigation is on this returns the megahub location id, otherwise the regular
     * location id. It is null when the session has no customer address.
     */
    private fun getAddressId(): Int? {
        return if (appPreference.isSuperNavigation()) userSession.getCustomerAddress()?.locationMegahubId
        else userSession.getCustomerAddress()?.locationId
    }

    /**
     * Logs an openScreen event for the category page to both trackers. It builds its own model
     * instead of using getBaseEvent, takes userId from userSession.userId parsed as an int (null
     * when the id is not numeric) and adds the login status.
     */
    override fun clearTrackingSession() {
        val isLoggedIn = userSession.isLoggedIn()
        val userId = userSession.userId.toIntOrNull()
        val addressId = getAddressId()
        val data = CommonPropertyModel(
            event = "openScreen",
            locationId = addressId,
            screenName = "category page",
            userId = userId,
            loggedInStatus = isLoggedIn
        )
        // The same model goes to each tracker wrapped in a different event class:
        // PlainCheckoutEvent for the primary tracker, PlainOptionEvent for the secondary one.
        productAnalytics.primaryTracker.logEvent(
            "openScreen", params = PlainCheckoutEvent(data)
        )
        productAnalytics.secondaryTracker.logEvent(
            "openScreen", params = PlainOptionEvent(data))
    }

    /**
     * Sends the whole flash sale list through removeFromCart with the page size as the event
     * label, so pageSize 20 gives label "20" and list name "/flash sale page - product list".
     */
    override fun trackProductListImpressions(
        pageSize: Int, productDataModel: List<ProductDataModel>
    ) {
        // These keys are stripped from every product map by buildProductItems.
        val keyNames = arrayOf(
            "item_list_id", "item_category3"
        ).toList()
        val listName = "flash sale page"
        val listId = pageSize.toString()
        val moduleName = "flash sale page"
        // userId is overridden with the nullable customer id, so a missing customer sends null
        // here instead of the base model's value.
        productAnalytics.removeFromCart(
            getBaseEvent().copy(
                event = "remove_from_cart",
                eventCategory = moduleName,
                eventAction = "remove qty on product card",
                eventLabel = listId,
                screenName = moduleName,
                userId = userSession.getCustomerInfo()?.customerId
            ), "/$listName - product list", buildProductItems(productDataModel, keyNames)
        )
    }

    /**
     * Logs view_promotion for the banner list. The label is the first banner's name, or null for
     * an empty list. isMegahub picks both the module name and the item_name prefix used in
     * buildBannerItems.
     */
    override fun trackListView(banners: List<CategoryBannerResponse.Content>, isMegahub: Boolean) {
        val moduleName = if (isMegahub) {
            MODULE_HOME_MEGAHUB
        } else {
            MODULE_HOME
        }
        val actionName = "view banner"
        val labelId = banners.firstOrNull()?.bannerName
        val userId = userSession.getCustomerInfo()?.customerId
        val dataModel = getBaseEvent().copy(
            event = "view_promotion",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            locationId = getAddressId(),
            screenName = moduleName,
            userId = userId
        )
        val bannerItems = buildBannerItems(banners, isMegahub)
        // Both trackers get the same model and item array: primary wrapped in ItemsEvent,
        // secondary in ItemsViewEvent.
        productAnalytics.primaryTracker.logEvent(
            "view_promotion", params = ItemsEvent(dataModel, bannerItems)
        )
        productAnalytics.secondaryTracker.logEvent(
            "view_promotion", params = ItemsViewEvent(dataModel, bannerItems)
        )
    }

    /**
     * Sends select_item for one category page product labelled with the category id. The item is
     * built without the discount flag, so the first tier and the stock quantity apply.
     */
    override fun trackProductView(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {
        val item = buildProductItem(
            index, false, product
        )
        val moduleName = "category page"
        val actionName = "click product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "select_item",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            screenName = moduleName,
        )
        // The single map is wrapped in a one-element array because the tracker takes an item
        // array.
        productAnalytics.selectItem(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Same payload as trackProductView, except the module name and list name say catalogue page.
     */
    override fun trackProductSelect(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {
        val item = buildProductItem(
            index, false, product
        )
        val moduleName = "catalogue page"
        val actionName = "click product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "select_item",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            screenName = moduleName,
        )
        productAnalytics.selectItem(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Sends view_item_list for one category page product. index becomes item_list_id as index + 1,
     * so position 0 is sent as "1".
     */
    override fun trackCategoryProductClick(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {
        val item = buildProductItem(
            index, false, product
        )
        val moduleName = "category page"
        val actionName = "view product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "view_item_list",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            screenName = moduleName,
        )
        productAnalytics.viewItemList(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Sends the whole catalogue page list through removeFromCart, labelled with the category id,
     * with item_list_id and item_category3 removed from each item.
     */
    override fun trackCategoryListView(
        categoryDataModel: CategoryDataModel, productDataModels: List<ProductDataModel>
    ) {
        val keyNames = arrayOf(
            "item_list_id", "item_category3"
        ).toList()
        val listName = "catalogue page"
        val listId = categoryDataModel.categoryId.toString()
        val userId = userSession.getCustomerInfo()?.customerId
        productAnalytics.removeFromCart(
            getBaseEvent().copy(
                event = "remove_from_cart",
                eventCategory = listName,
                eventAction = "remove qty on product card",
                eventLabel = listId,
                screenName = listName,
                userId = userId
            ), "/$listName - product list", buildProductItems(productDataModels, keyNames)
        )
    }

    /**
     * Category page version of trackCategoryListView. Only the list and screen names differ.
     */
    override fun trackCategoryImpressions(
        categoryDataModel: CategoryDataModel, productDataModels: List<ProductDataModel>
    ) {
        val keyNames = arrayOf(
            "item_list_id", "item_category3"
        ).toList()
        val listName = "category page"
        val listId = categoryDataModel.categoryId.toString()
        val userId = userSession.getCustomerInfo()?.customerId
        productAnalytics.removeFromCart(
            getBaseEvent().copy(
                event = "remove_from_cart",
                eventCategory = listName,
                eventAction = "remove qty on product card",
                eventLabel = listId,
                screenName = listName,
                userId = userId
            ), "/$listName - product list", buildProductItems(productDataModels, keyNames)
        )
    }

    /**
     * Banner click counterpart of trackListView. It logs select_promotion with action "click
     * banner", wrapping the same model and items in ItemsOnlyTracker1 for primary and
     * ItemsOnlyTracker2 for secondary.
     */
    override fun trackSearchResults(banners: List<CategoryBannerResponse.Content>, isMegahub: Boolean) {
        val moduleName = if (isMegahub) {
            MODULE_HOME_MEGAHUB
        } else {
            MODULE_HOME
        }
        val actionName = "click banner"
        val labelId = banners.firstOrNull()?.bannerName
        val userId = userSession.getCustomerInfo()?.customerId
        val dataModel = getBaseEvent().copy(
            event = "select_promotion",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            locationId = getAddressId(),
            screenName = moduleName,
            userId = userId
        )
        val bannerItems = buildBannerItems(banners, isMegahub)
        productAnalytics.primaryTracker.logEvent(
            "select_promotion", params = ItemsOnlyTracker1(dataModel, bannerItems)
        )
        productAnalytics.secondaryTracker.logEvent(
            "select_promotion", params = ItemsOnlyTracker2(dataModel, bannerItems)
        )
    }

    /**
     * Sends add_to_cart for a category page product built with the discount flag, so price and
     * quantity follow the tier that matches the cart quantity.
     */
    override fun trackPromotionClick(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {
        val item = buildProductItem(
            index, true, product
        )
        // The daily quota is removed from the add-to-cart item after it is built, whereas
        // trackVariantSelect keeps it.
        item.remove("item_category3")
        val moduleName = "category page"
        val actionName = "click add to cart on product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "add_to_cart",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            screenName = moduleName,
        )
        productAnalytics.addToCart(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Flash sale add_to_cart, labelled with pageSize instead of a category id. item_category3
     * stays in the item.
     */
    override fun trackVariantSelect(index: Int, pageSize: Int, products: ProductDataModel) {
        val item = buildProductItem(
            index, true, products
        )
        val moduleName = "flash sale page"
        val actionName = "click add to cart on product card"
        val listId = pageSize.toString()
        val data = getBaseEvent().copy(
            event = "add_to_cart",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = listId,
            screenName = moduleName,
        )
        productAnalytics.addToCart(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Catalogue page add_to_cart. The item is handled as in trackPromotionClick, including removal
     * of item_category3.
     */
    override fun trackWishlistAdd(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {
        val item = buildProductItem(
            index, true, product
        )
        item.remove("item_category3")
        val moduleName = "catalogue page"
        val actionName = "click add to cart on product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "add_to_cart",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            screenName = moduleName,
        )
        productAnalytics.addToCart(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Flash sale select_item. flashSaleType is appended to the action, so type "ongoing" gives
     * "click product card - ongoing", and the label is the page size.
     */
    override fun trackAddToCart(
        index: Int, pageSize: Int, productDataModel: ProductDataModel, flashSaleType: String
    ) {
        val item = buildProductItem(
            index, false, productDataModel
        )
        val moduleName = "flash sale page"
        val actionName = "click product card - $flashSaleType"
        val listId = pageSize.toString()
        val data = getBaseEvent().copy(
            event = "select_item",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = listId,
            screenName = moduleName,
        )
        productAnalytics.selectItem(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }

    /**
     * Logs a screenshot event, where isHome true selects the catalogue page name. locationId comes
     * straight from the customer address rather than getAddressId, so super navigation does not
     * switch it to the megahub id.
     */
    override fun setTrackingEnabled(isHome: Boolean) {
        val moduleName = if (isHome) "catalogue page"
        else "category page"
        val userId = userSession.getCustomerInfo()?.customerId.orZero()
        val addressId = userSession.getCustomerAddress()?.locationId.orZero()
        val data = CommonPropertyModel(
            event = "screenshot",
            eventCategory = moduleName,
            eventAction = "screenshot",
            eventLabel = "",
            locationId = addressId,
            screenName = moduleName,
            userId = userId
        )
        productAnalytics.screenshot(data)
    }

    /**
     * Catalogue page view_item_list for one product. userId comes from userSession.userId parsed
     * as an int and is null when that id is not numeric.
     */
    override fun trackProductDetailView(
        index: Int, categoryDataModel: CategoryDataModel, product: ProductDataModel
    ) {

        val item = buildProductItem(
            index, false, product
        )
        val moduleName = "catalogue page"
        val actionName = "view product card"
        val labelId = categoryDataModel.categoryId.toString()
        val data = getBaseEvent().copy(
            event = "view_item_list",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = labelId,
            userId = userSession.userId.toIntOrNull(),
            screenName = moduleName
        )
        productAnalytics.viewItemList(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )

    }

    /**
     * Flash sale view_item_list for one product. The action carries flashSaleType and the label is
     * the page size as a string.
     */
    override fun trackRemoveFromCart(
        index: Int, pageSize: Int, productDataModel: ProductDataModel, flashSaleType: String
    ) {

        val item = buildProductItem(
            index, false, productDataModel
        )
        val moduleName = "flash sale page"
        val actionName = "view product card - $flashSaleType"
        val listId = pageSize.toString()
        val data = getBaseEvent().copy(
            event = "view_item_list",
            eventCategory = moduleName,
            eventAction = actionName,
            eventLabel = listId,
            screenName = moduleName,
        )
        productAnalytics.viewItemList(
            data, "/$moduleName - product list", arrayListOf(item).toTypedArray()
        )
    }
}
