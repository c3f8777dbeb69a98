/*
 * Handles a quantity edit from a wishlist product card. It always sends an "EDIT" cart change
 * through the view model. When the ERP flag is set, it also reports an add_to_cart analytics event
 * to both trackers, using one property class and the same property model and item array for each.
 * It ends by clearing the shared isAdded state, so the caller's added flag resets after every edit
 * whether or not tracking ran.
 */
package com.fendavel.shop.feature.product.wishlist.view

import analytics.CommonPropertyModel
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel
import app.analytics.events.FavoriteItemsCartTracker

internal class EditItemAction(
    private val activity: WishlistActivity,
    private val isAdded: MutableState<Boolean>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {
    override operator fun invoke(
        changeCartParam: ChangeCartParam,
        pwdm: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        isERP: Boolean
    ) {
        // The cart request goes out first, so a failure while building the tracking event cannot
        // stop it.
        activity.viewModel.changeCart("EDIT", changeCartParam)
        var finalQty: Int
        if (isERP) {
            // A null quantity counts as 0; for example, a param with quantity 3 gives a copy with
            // remainingQty 3. That copy, not the original, feeds the item map.
            finalQty = changeCartParam.productQuantity ?: 0
            val updatedProductUiModel = productUiModel.copy(remainingQty = finalQty)
            val viewModel = activity.viewModel
            // The true flag here differs from the false that the select and impression actions
            // pass.
            val gaProductItemMap = viewModel.buildProductItemMap(
                productUiModel.productStock,
                true,
                updatedProductUiModel
            )
            val tracker = viewModel.wishlistTracker
            val userId = viewModel.userSession.getUserId().toIntOrNull()
            val address = viewModel.userSession.getCustomerAddress()
            val propertyModel = CommonPropertyModel(
                event = "add_to_cart",
                eventCategory = "favorite page",
                eventAction = "click add to cart on product card",
                eventLabel = "",
                locationId = address?.locationId,
                screenName = "favorite page",
                userId = userId
            )
            val productItemMaps = arrayOf(gaProductItemMap)
            tracker.primaryTracker.track(
                "add_to_cart",
                properties = FavoriteItemsCartTracker(propertyModel, productItemMaps)
            )
            tracker.secondaryTracker.track(
                "add_to_cart",
                properties = FavoriteItemsCartTracker(propertyModel, productItemMaps)
            )
        }
        isAdded.value = false
    }
}
