/*
 * Lists every state the cart bottom sheet can be in. Most states are singletons, and three cases
 * carry data: a campaign content, a delivery schedule list or an image URL.
 */
package app.cart.ui2

import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.campaign.network.model.response.Content

sealed class BottomSheetState {
    object Hidden : BottomSheetState()
    object Dismissed : BottomSheetState()
    object Loading : BottomSheetState()
    object Empty : BottomSheetState()
    object Retry : BottomSheetState()
    object Error : BottomSheetState()
    object Closed : BottomSheetState()
    object Opened : BottomSheetState()
    object Refreshing : BottomSheetState()
    /**
     * ProductContent and ImageSheet are plain classes, so two instances are equal only when they
     * are the same object. DeliveryScheduleInfo is a data class, so it is compared by its list.
     */
    class ProductContent(val content: Content) : BottomSheetState()
    data class DeliveryScheduleInfo(val scheduleList: ImmutableList<DeliveryListItemModel>) :
        BottomSheetState()

    class ImageSheet(val bottomSheetImageUrl: String) : BottomSheetState()
}
