/*
 * Handles a tap on a wishlist product card. It reports a select_item event to the primary and
 * secondary trackers, each with its own property class but the same property model and item array.
 * It then opens the product's feature screen with its id and productGrammation string.
 */
package com.fendavel.shop.feature.product.wishlist.view

import analytics.CommonPropertyModel
import app.product.ui.ProductUiModel
import routes.FeatureScreenAction
import app.navigation.FeatureScreen
import app.analytics.events.FavoriteItemsTracker1
import app.analytics.events.FavoriteItemsTracker2

internal class SelectItemAction(private val activity: WishlistActivity) : (Int, String, ProductUiModel) -> Unit {
    override operator fun invoke(
        productId: Int,
        productGrammation: String,
        productUiModel: ProductUiModel
    ) {
        val viewModel = activity.viewModel
        // The false flag matches the impression action; only the ERP edit path passes true.
        val gaProductItemMap = viewModel.buildProductItemMap(
            productUiModel.productStock,
            false,
            productUiModel
        )
        val tracker = viewModel.wishlistTracker
        val userId = viewModel.userSession.getUserId().toIntOrNull()
        val address = viewModel.userSession.getCustomerAddress()
        // eventLabel is left empty. locationId stays null when there is no customer address, and
        // userId is null when the stored id is not numeric.
        val propertyModel = CommonPropertyModel(
            event = "select_item",
            eventCategory = "favorite page",
            eventAction = "click product card",
            eventLabel = "",
            locationId = address?.locationId,
            screenName = "favorite page",
            userId = userId
        )
        val productItemMaps = arrayOf(gaProductItemMap)
        tracker.primaryTracker.track(
            "select_item",
            properties = FavoriteItemsTracker1(propertyModel, productItemMaps)
        )
        tracker.secondaryTracker.track(
            "select_item",
            properties = FavoriteItemsTracker2(propertyModel, productItemMaps)
        )

        // Navigation comes last, so both events are sent before the screen changes.
        activity.portalNavigator.navigate(
            FeatureScreen::class,
            FeatureScreenAction(
                activity,
                productId,
                productGrammation
            )
        )
    }
}
