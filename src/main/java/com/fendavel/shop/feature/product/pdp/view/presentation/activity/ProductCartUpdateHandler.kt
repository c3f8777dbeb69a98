/*
 * Adapts a five-argument callback to the activity's updateProductQuantity call, filling in the
 * remaining arguments from Compose state holders. Each state is read at the moment of the call, so
 * the activity gets the current cart items, price pair, quantity and promotion rather than values
 * captured when the handler was built.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import product.pdp.PdpUiModel
import pdp.ProductPromotion

class ProductCartUpdateHandler(
    val activity: ProductDetailPageActivity,
    val cartItems: State<List<CartDataModel>>,
    val priceState: State<Pair<Double, Long>>,
    val quantityState: State<Int>,
    val productState: State<ProductPromotion?>,
    val pwpItems: State<List<CartV1ItemDataModel.PwpItem>>,
) : Function5<Int, PdpUiModel, Boolean, Int, Int, Unit> {

    override fun invoke(
        flashsaleEndTime: Int,
        product: PdpUiModel,
        isSuper: Boolean,
        pwpCampaignId: Int,
        selectWeight: Int,
    ) {
        // campaignLabel is the end time of the first flash-sale campaign id. It becomes null if
        // the promotion, its flash sale, the campaign list or its first entry is missing. The id
        // is looked up only for a non-zero pwpCampaignId: with pwpCampaignId 7 and pwp items for
        // campaigns 3 and 7, the second item's id is sent; with 0, or with no match, null is sent.
        activity.updateProductQuantity(
            flashsaleEndTime,
            product,
            cartItems.value,
            isSuper,
            priceState.value,
            pwpCampaignId,
            selectWeight,
            quantityState.value,
            campaignLabel = productState.value?.flashSale?.campaignIds?.firstOrNull()?.endTime,
            id = if (pwpCampaignId != 0) pwpItems.value.firstOrNull { x -> x.pwpCampaignId == pwpCampaignId }?.id else null,
        )
    }
}
