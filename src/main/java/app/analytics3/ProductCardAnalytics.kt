/*
 * Builds analytics events for product cards, banners and masthead images on the dynamic landing
 * page and sends them to two trackers. Each tracking method picks an action, a label and a list
 * name depending on whether the tile is a recommendation. It then builds a single item map with
 * buildItemParams and copies the common context from buildEventContext with its own screen and
 * event fields. sendEvent then pushes the same payload to both trackers. The class keeps no
 * mutable state, and user and location data are read fresh from the session on every event. The
 * companion helpers are stateless and need no instance.
 */
package app.analytics3

import androidx.lifecycle.ViewModel

import analytics.CommonPropertyModel

import util.orZero
import extensions.toIntValue

import analytics.branch.BranchParams.BranchParam.StringParam

import app.dlp.ui.BannerImageUiModel
import app.dlp.ui.MastHeadImageUiModel

import app.prefs.AppPreferences

import app.product.ui.ProductUiModel

import session.UserSession

import analytics.branch.BranchTracker
import analytics.branch.BranchParams.BranchParam.ArrayHashMapParam

/**
 * Both trackers share the BranchTracker type and receive identical parameters. preference and
 * userSession are only read, inside buildEventContext.
 */
class ProductCardAnalytics(
    private val firebaseAnalytics: BranchTracker,
    private val mixpanelAnalytics: BranchTracker,
    private val preference: AppPreferences,
    private val userSession: UserSession
) : ViewModel() {
    /**
     * Builds the event properties shared by every event of the dynamic landing page: the user id
     * and the location id (the megahub one when super navigation is on).
     */
    fun buildEventContext(): CommonPropertyModel {
        // The nullable customer id is passed through orZero, so an event is still built when no
        // customer info is present.
        val userId = userSession.getCustomerInfo()?.customerId.orZero()

        // The location id stays null when the session has no address, whichever preference branch
        // is taken.
        val locationId =
            if (preference.isSuperNavigation()) {
                userSession.getCustomerAddress()?.locationMegahubId
            } else {
                userSession.getCustomerAddress()?.locationId
            }
        return CommonPropertyModel(
            userId = userId,
            locationId = locationId
        )
    }

    /**
     * Tracks an add to cart click on a product card. For a recommendation tile the recommendation
     * title is the event label, otherwise the cart id is ("-1" is sent as no cart id).
     */
    fun trackAddToCart(
        product: ProductUiModel,
        recommendationTitle: String,
        cartId: String,
        isRecommendedTile: Boolean
    ) {
        val action =
            if (isRecommendedTile) {
                "click add to cart on product card - recommendation"
            } else {
                "click add to cart on product card"
            }
        // Turns the "-1" sentinel into null so the cart id field is left empty. Any other value,
        // including an empty string, is kept as it is.
        val cartString: String? = if (cartId == "-1") null else cartId
        // For a recommendation tile the label is the recommendation title even when a cart exists.
        // Otherwise the label is the cleaned cart id, so it can be null.
        val label: String? =
            if (isRecommendedTile) {
                recommendationTitle
            } else {
                cartString
            }
        // The recommendation title is appended to the list name, e.g. "Best Deals" gives "/dynamic
        // landing page - product list - recommendation Best Deals".
        val listName =
            if (isRecommendedTile) {
                "/dynamic landing page - product list - recommendation $recommendationTitle"
            } else {
                "/dynamic landing page - product list"
            }

        // With isRemoveButton true the item map has no item_list_id, so the index 0 passed here
        // never reaches the event. With promotion true, quantity is the cart quantity and the
        // price comes from the tier matching it.
        val singleProductAnalytics =
            buildItemParams(
                index = 0,
                promotion = true,
                product = product,
                isRemoveButton = true
            )
        // The context from buildEventContext keeps its user and location ids. copy overrides only
        // the listed fields, and the event field mirrors eventName.
        sendEvent(
            eventProperties =
                buildEventContext().copy(
                    screenName = "dynamic landing page",
                    eventCategory = "dynamic landing page",
                    eventAction = action,
                    cartId = cartString,
                    eventLabel = label,
                    event = "add_to_cart"
                ),
            eventName = "add_to_cart",
            itemListName = listName,
            items = arrayOf(singleProductAnalytics)
        )
    }

    /**
     * Tracks a quantity decrease on a product card. The product name is the event label.
     */
    fun trackRemoveFromCart(
        productUiModel: ProductUiModel,
        cartId: String,
        isRecommendedTile: Boolean
    ) {
        val action: String
        // Unlike the other trackers, this list name is built from the product name and is the same
        // for recommendation and regular tiles.
        val listName = "/dynamic landing page - product list - recommendation ${productUiModel.productName}"
        if (isRecommendedTile) {
            action = "remove qty on product card - recommendation ${productUiModel.productName}"
        } else {
            action = "remove qty on product card"
        }
        // The product name is the label in both branches, and cartId is sent raw here without the
        // "-1" check used when adding.
        val labelName = productUiModel.productName

        // isRemoveButton is false, so item_list_id is screenIndex plus one. promotion true reports
        // the cart quantity with its matching tier price.
        val singleProductAnalytics =
            buildItemParams(
                index = productUiModel.screenIndex,
                promotion = true,
                product = productUiModel,
                isRemoveButton = false
            )

        sendEvent(
            eventProperties =
                buildEventContext().copy(
                    screenName = "dynamic landing page",
                    eventCategory = "dynamic landing page",
                    eventAction = action,
                    eventLabel = labelName,
                    cartId = cartId,
                    event = "remove_from_cart"
                ),
            eventName = "remove_from_cart",
            itemListName = listName,
            items = arrayOf(singleProductAnalytics)
        )
    }

    /**
     * Tracks a click on a product card. For a recommendation tile the recommendation title is the
     * event label, otherwise the cart id is.
     */
    fun trackSelectItem(
        productUiModel: ProductUiModel,
        recommendationTitle: String,
        cartId: String,
        isRecommendedTile: Boolean
    ) {
        val action: String
        val label: String
        // Here the label is the raw cartId, so a "-1" cart id is sent as the label text.
        if (isRecommendedTile) {
            action = "click product card - recommendation"
            label = recommendationTitle
        } else {
            action = "click product card"
            label = cartId
        }
        // promotion false makes the item report product stock as quantity and the last discount
        // tier's price.
        val singleProductAnalytics =
            buildItemParams(
                index = productUiModel.screenIndex,
                promotion = false,
                product = productUiModel,
                isRemoveButton = false
            )
        val listName =
            if (isRecommendedTile) {
                "/dynamic landing page - product list - recommendation $recommendationTitle"
            } else {
                "/dynamic landing page - product list"
            }

        // No cartId is set on the copy, so the cart id field keeps whatever buildEventContext
        // produced.
        sendEvent(
            eventProperties =
                buildEventContext().copy(
                    screenName = "dynamic landing page",
                    eventCategory = "dynamic landing page",
                    eventAction = action,
                    eventLabel = label,
                    event = "select_item"
                ),
            eventName = "select_item",
            itemListName = listName,
            items = arrayOf(singleProductAnalytics)
        )
    }

    /**
     * Tracks the impression of a product card. For a recommendation tile the recommendation title is
     * the event label, otherwise the cart id is.
     */
    fun trackViewItemList(
        productUiModel: ProductUiModel,
        recommendationTitle: String,
        cartId: String,
        isRecommendedTile: Boolean
    ) {
        val action: String
        val label: String
        // Same selection as a click: a recommendation title or the raw cart id becomes the label.
        if (isRecommendedTile) {
            action = "view product card - recommendation"
            label = recommendationTitle
        } else {
            action = "view product card"
            label = cartId
        }

        // The same item map as a card click, with stock as quantity and screenIndex plus one as
        // item_list_id.
        val singleProductAnalytics =
            buildItemParams(
                index = productUiModel.screenIndex,
                promotion = false,
                product = productUiModel,
                isRemoveButton = false
            )
        val listName =
            if (isRecommendedTile) {
                "/dynamic landing page - product list - recommendation $recommendationTitle"
            } else {
                "/dynamic landing page - product list"
            }

        sendEvent(
            eventProperties =
                buildEventContext().copy(
                    screenName = "dynamic landing page",
                    eventCategory = "dynamic landing page",
                    eventAction = action,
                    eventLabel = label,
                    event = "view_item_list"
                ),
            eventName = "view_item_list",
            itemListName = listName,
            items = arrayOf(singleProductAnalytics)
        )
    }

    /**
     * Sends the same event to both Firebase and Mixpanel.
     */
    fun sendEvent(
        eventProperties: CommonPropertyModel,
        eventName: String,
        itemListName: String,
        items: Array<HashMap<String, Any>>
    ) {
        // Each tracker gets its own builder block, so keys added here do not leak into the second
        // call.
        firebaseAnalytics.trackEvent(eventName) {
            putAnalyticsData(eventProperties)
            put("items", ArrayHashMapParam(items))

            // An empty list name omits the item_list key entirely instead of sending an empty
            // string.
            if (itemListName.isNotEmpty()) {
                put("item_list", StringParam(itemListName))
            }
        }

        // Repeats the exact parameters for the second tracker. This must stay in step with the
        // block above so both receive the same event shape.
        mixpanelAnalytics.trackEvent(eventName) {
            putAnalyticsData(eventProperties)
            put("items", ArrayHashMapParam(items))

            if (itemListName.isNotEmpty()) {
                put("item_list", StringParam(itemListName))
            }
        }
    }

    /**
     * Companion functions return fresh hash maps on each call, so callers may mutate the result
     * without affecting other events.
     */
    companion object {
        /**
         * Converts a product card to the item map sent with the events. When [promotion] is set the
         * discount tier matching the cart quantity is used, otherwise the last tier and the stock.
         * The item list id is only added when [isRemoveButton] is false.
         */
        fun buildItemParams(
            index: Int,
            promotion: Boolean,
            product: ProductUiModel,
            isRemoveButton: Boolean
        ): HashMap<String, Any> {
            // Both null and zero become an empty string, e.g. quota 5 gives "5" and quota 0 gives
            // "".
            val dailyQuota =
                product.productDiscountDailyQuota
                    ?.takeIf { product.productDiscountDailyQuota != 0 }
                    ?.toString()
                    ?: ""
            // The same rule as the daily quota: a zero or missing discount id is sent as "".
            val inventoryDiscountId =
                product.productInventoryDiscountId
                    ?.takeIf { product.productInventoryDiscountId != 0 }
                    ?.toString()
                    ?: ""
            // A non-zero final price of the discount tier replaces the product's discount price
            var discountPrice = product.productDiscountPrice
            // Assigned exactly once in each branch. It holds the cart quantity for promotion items
            // and the stock otherwise.
            val quantity: Int
            if (promotion) {
                // Only a tier whose qty equals the current cart quantity counts. With quantity 3
                // and tiers for 1 and 5, none matches and the product discount price stays.
                val tier = product.productDiscountTier.find { it.qty == product.productQuantity }
                if (tier != null && tier.finalPrice != 0.0) {
                    // toInt truncates the fraction, so a final price of 12500.7 is sent as
                    // "12500".
                    discountPrice = tier.finalPrice.toInt().toString()
                }
                quantity = product.productQuantity
            } else {
                // Without promotion the last tier in the list is used regardless of quantity. An
                // empty tier list keeps the product discount price.
                val tier = product.productDiscountTier.lastOrNull()
                if (tier != null && tier.finalPrice != 0.0) {
                    discountPrice = tier.finalPrice.toInt().toString()
                }
                // Stock replaces cart quantity here, so a card with 0 in the cart still reports
                // its stock.
                quantity = product.productStock
            }
            // This map is identical to the one below except that it has no item_list_id key.
            if (isRemoveButton) {
                return hashMapOf<String, Any>(
                    "item_name" to product.productName,
                    "item_id" to product.productId.toString(),
                    "price" to product.productPrice.toIntValue(),
                    "item_brand" to "",
                    "item_category" to "",
                    "item_variant" to "",
                    "quantity" to quantity,
                    "item_category3" to dailyQuota,
                    "item_category4" to inventoryDiscountId,
                    "item_category5" to discountPrice
                )
            }
            // item_list_id is one-based, so screenIndex 0 is sent as "1". Banner and masthead
            // creative slots below send their index unchanged.
            return hashMapOf<String, Any>(
                "item_name" to product.productName,
                "item_id" to product.productId.toString(),
                "price" to product.productPrice.toIntValue(),
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to "${index + 1}",
                "quantity" to quantity,
                "item_category3" to dailyQuota,
                "item_category4" to inventoryDiscountId,
                "item_category5" to discountPrice
            )
        }

        /**
         * Builds the item map of a banner shown at the given creative slot.
         */
        fun bannerCreativeParams(
            index: Int,
            variant: String,
            banner: BannerImageUiModel
        ) = hashMapOf<String, Any>(
            "item_id" to banner.imageId,
            "item_name" to "/dynamic landing page - banner- ${variant}",
            "creative_name" to banner.title,
            "creative_slot" to index
        )

        /**
         * Builds the item map of a masthead image shown at the given creative slot, like
         * [bannerCreativeParams].
         */
        fun tileCreativeParams(
            index: Int,
            variant: String,
            tile: MastHeadImageUiModel
        ) = hashMapOf<String, Any>(
            "item_id" to tile.imageId,
            "item_name" to "/dynamic landing page - banner- ${variant}",
            "creative_name" to tile.title.orEmpty(),
            "creative_slot" to index
        )

        /**
         * Replaces hyphens with spaces, lowercases the label and prefixes "banner " when the label
         * doesn't contain "banner" yet.
         */
        fun recommendationTileName(rawLabel: String): String {
            // Lowercasing happens before the check, so "Top-BANNER" becomes "top banner" and gets
            // no prefix.
            val normalized = rawLabel.replace("-", " ").lowercase()
            // For example, "Flash-Sale" becomes "flash sale" and then "banner flash sale". A label
            // containing "banner" anywhere, even inside a word, is returned without the prefix.
            return if (!normalized.contains("banner")) "banner $normalized" else normalized
        }
    }
}
