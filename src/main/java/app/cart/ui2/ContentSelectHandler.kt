/*
 * Reacts to a picked campaign content. It fetches products for the delivery address and the
 * content's categories, shows the content in the bottom sheet through onContentSelected, and
 * tracks the click with the campaign id and eligibility.
 */
package app.cart.ui2

import cart.CartViewModel
import app.cart.presentation.PwpViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import util.ValueUtils

class ContentSelectHandler(
    private val contentActions: PwpViewModel,
    private val cartRepository: CartViewModel,
    private val onContentSelected: (BottomSheetState) -> Unit,
) : (Content) -> Unit {

    override fun invoke(selectedContent: Content) {
        val addressId = ValueUtils.intOrZero(cartRepository.deliveryAddressId)
        // Category ids [3, 7] become "3,7". The address id goes through ValueUtils.intOrZero
        // before the fetch.
        contentActions.fetchProductList(
            deliveryAddressId = addressId,
            categoryIds = selectedContent.categoryIds.joinToString(",")
        )

        onContentSelected(BottomSheetState.ProductContent(selectedContent))
        contentActions.trackCartProductClick(
            pwpCampaignId = selectedContent.campaignId,
            isEligible = selectedContent.isEligible
        )
    }
}
