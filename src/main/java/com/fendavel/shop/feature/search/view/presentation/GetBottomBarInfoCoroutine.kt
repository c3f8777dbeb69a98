/*
 * Builds a quick invoice for the search page and spreads the result over several view-model
 * states: the bottom bar voucher info, a loading flag, the loaded instant and super cart items,
 * and the item list of an open modifier sheet. It then reports a voucher-gimmick view event and
 * calls CartLoader.loadCart. The shown total and item count follow searchMode; the cartType
 * argument goes only to the invoice builder. On failure only cartState changes, to EmptyCart.
 */
package com.fendavel.shop.feature.search.view.presentation

import analytics.CommonPropertyModel
import cart.CartMode
import app.cart.CartLoader
import com.fendavel.shop.data.cart.model.toCartDataModels
import app.discount3.BottomBarInfo
import app.discount3.toCartSummaryModel
import util.ValueUtils

suspend fun SearchProductViewModel.getBottomBarInfo(cartType: CartMode) {
    quickInvoiceUseCase.buildQuickInvoice("search", cartType).onSuccess { invoice ->

        val instantCart = invoice.instantCart
        val superCart = invoice.superCart
        val voucher = invoice.voucherGimmick

        // True when the instant and super totals together are above zero. For example, 0 + 1500
        // shows the bar, and both zero hides it.
        val hasSuperProduct: () -> Boolean = {
            (instantCart.totalPrice + superCart.totalPrice) > 0
        }


        // COMBINED adds both carts, SUPER uses the super cart only, and any other mode uses the
        // instant cart. The item count below follows the same split.
        val totalText = when(this.searchMode.value) {
            CartMode.COMBINED -> ValueUtils.formatPrice(instantCart.totalPrice + superCart.totalPrice)
            CartMode.SUPER -> ValueUtils.formatPrice(superCart.totalPrice)
            else -> ValueUtils.formatPrice(instantCart.totalPrice)
        }
        val itemCount  = when(this.searchMode.value) {
            CartMode.COMBINED -> invoice.totalCartItem
            CartMode.SUPER -> invoice.superTotalItem
            else -> invoice.instantTotalItem
        }

        val voucherInfo = BottomBarInfo(
            isVisible = hasSuperProduct(),
            gradient = voucher.bgColor?.toList() ?: emptyList(),
            totalPrice = totalText,
            saveAmount = voucher.voucherError ?: "",
            tncTitle = voucher.description ?: "",
            tncMessage = invoice.voucherGimmick.voucherMessage ?: "",
            tncIconUrl = voucher.iconUrl ?: "",
            lottieUrl = voucher.lottieUrlFull ?: "",
            itemCount =  itemCount,
        )
        voucherState.value = voucherInfo

        // True when only super items exist (instant 0, super 3), or when a floctypes query
        // parameter is present with any value other than "1".
        isLoadingState.value = (invoice.instantTotalItem == 0 && invoice.superTotalItem > 0) || (queryParams["floctypes"] != null && queryParams["floctypes"] != "1")

        //analytic tracker
        val currentVoucherId  = ValueUtils.toIntOrZero(voucher.currentVoucherId)
        val nextVoucherId  = ValueUtils.toIntOrZero(voucher.nextVoucherId)


        val locationId = userSession.getDefaultAddress()?.locationId

        val customerId = userSession.getCustomerInfo()?.customerId
        val analyticModel = CommonPropertyModel(eventCategory = "view_component", event = "search page", eventAction = "user view voucher gimmick", eventLabel = "",locationId=locationId, screenName = "search page", customerId = customerId)
        voucherGimmickAnalytics.trackViewComponent(analyticModel, currentVoucherId = currentVoucherId, nextVoucherId = nextVoucherId)

        // Both converted lists feed cartState and the modifier sheet below.
        val instantItemsDdm = toCartDataModels(instantCart.cartItems)
        val superItemsDdm = toCartDataModels(superCart.cartItems)
        cartState.value = CartState.LoadedCart(instantItemsDdm, superItemsDdm)


        // Refresh the open modifier sheet with the items of its cart
        var searchSheet = searchUiState.value
        if (searchSheet is BottomSheetState.ModifierItem) {
            // Re-reads the sheet and rebuilds its list until compareAndSet succeeds. This keeps a
            // state written in between from being replaced by a copy built from an older read.
            do {
                searchSheet = searchUiState.value
                val currentState = (searchSheet as BottomSheetState.ModifierItem).data
                // The sheet's own isSuper flag decides which cart's items it shows.
                val sourceList = if (currentState.isSuper) superItemsDdm else instantItemsDdm
                val updatedList = sourceList.map { it.toCartSummaryModel() }
                val updatedState = currentState.copy(modifierVariantList = updatedList)
            } while (!searchUiState.compareAndSet(searchSheet, BottomSheetState.ModifierItem(updatedState)))
        }
        CartLoader.loadCart()

    }.onFailure {
        cartState.value = CartState.EmptyCart()
    }

}
