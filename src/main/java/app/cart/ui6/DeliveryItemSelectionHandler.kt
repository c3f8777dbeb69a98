/*
 * Forwards a viewed loyalty item and its position in the list to the static
 * trackViewLoyaltyProduct call, together with the section index fixed at construction.
 */
package app.cart.ui6

import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.model.LoyaltyItemUiModel

internal class DeliveryItemSelectionHandler constructor(private val viewModel: LoyaltyCartViewModel, private val index: Int, private val updater: CartAnalyticsViewModel) : (LoyaltyItemUiModel, Int) -> Unit {
    override fun invoke(p1: LoyaltyItemUiModel, p2: Int) {
        val orderInfo = p1
        val indexInList = p2
        val index = index
        val orderSettingModel = orderInfo
        // A new DeliveryOrderUpdater around the analytics view model is passed as the callback
        // that reaches trackViewItemList.
        LoyaltyCartViewModel.trackViewLoyaltyProduct(orderSettingModel, index, indexInList, DeliveryOrderUpdater(updater))
    }

}
