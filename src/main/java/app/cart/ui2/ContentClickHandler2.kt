/*
 * Returns a handler for a tapped content item. It requests funnel info using the cart count (0
 * when null) and the item's product ids joined with commas, so ids 4 and 9 give "4,9". It then
 * opens the product sheet and fetches the item's pop-up content.
 */
package app.cart.ui2

import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import util.orZero
import com.fendavel.shop.data.campaign.network.model.response.Content

fun ContentClickHandler2(
    addressViewModel: PwpViewModel,
    cartViewModel: SuperCartViewModel,
    onItemSelected: (BottomSheetState) -> Unit
) = { content: Content ->
    val cartCountValue = cartViewModel.cartCount.value.orZero()
    val productIdsValue = content.getProductIds().joinToString(",")
    addressViewModel.callGetAtcFunnelInfo(
        locationId = cartCountValue,
        item = productIdsValue
    )
    onItemSelected(BottomSheetState.ProductContent(content))
    addressViewModel.callFetchPopUpTypeContent(content.getPopUpAnnouncementId(), content.getPopUpType())
}
