/*
 * Suspending effect body that sends a view_component analytics event for the product page's
 * voucher gimmick once the cart is loading or loaded.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import analytics.CommonPropertyModel
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import model.ProductDetailUiModel
import state.CartState

class VoucherTrackingEffect(
    private val activity: ProductDetailPageActivity,
    private val cart: State<CartState?>,
    private val productDetailState: State<ProductDetailUiModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other cart state, including null, sends nothing.
        if (cart.value is CartState.Loaded || cart.value is CartState.Loading
        ) {
            val index = productDetailState.value.rowIdx
            val position = productDetailState.value.screenIndex
            // The row and screen indexes are read from the detail state when the effect runs. Both
            // user id fields are null whenever the logged-in state is null.
            activity.productDetailViewModel.apply {
                val analyticsData = CommonPropertyModel(
                    event = "view_component",
                    screenName = "product page",
                    action = "user view voucher gimmick",
                    value = "",
                    userID = userSession.getLoggedInState()?.userID,
                    hitSource = "product page",
                    userIdentity = userSession.getLoggedInState()?.userID
                )
                productTracker.trackViewComponent(analyticsData, index, position)
            }
        }
    }
}
