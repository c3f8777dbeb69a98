/*
 * Handles a content choice by requesting its products for the delivery address, switching the
 * bottom sheet to that content, and logging the click with the content's campaign id and
 * eligibility.
 */
package app.cart.ui2

import cart.CartViewModel
import app.cart.presentation.PwpViewModel
import util.ValueUtils
import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentSelectHandler2(
    private val cartRepository: PwpViewModel,
    private val cartSummary: CartViewModel,
    private val onContentSelected: (BottomSheetState) -> Unit
) : (Content) -> Unit {
    override fun invoke(content: Content) {
        // Category ids are sent as one comma-separated string, so ids 3 and 7 become "3,7".
        cartRepository.fetchProductList(
            categoryIds = content.categoryIDs.joinToString(","),
            addressId = ValueUtils.orZero(cartSummary.deliveryAddressId)
        )
        onContentSelected(BottomSheetState.ProductContent(content))
        cartRepository.trackCartProductClick(
            pwpCampaignId = content.pwpCampaignId,
            isPWP = content.isEligible,
        )
    }
}
