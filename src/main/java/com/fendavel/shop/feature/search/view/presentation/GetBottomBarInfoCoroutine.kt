package com.fendavel.shop.feature.search.view.presentation

import analytics.CommonPropertyModel
import cart.CartMode
import app.cart.CartLoader
import com.fendavel.shop.data.cart.model.toCartDataModels
import app.discount3.BottomBarInfo
import app.cart.mapper2.CartMapper
import util.ValueUtils

suspend fun SearchProductViewModel.getBottomBarInfo(cartType: CartMode) {
    quickInvoiceUseCase.buildQuickInvoice("search", cartType).onSuccess { invoice ->

        val instantCart = invoice.instantCart
        val superCart = invoice.superCart
        val voucher = invoice.voucherGimmick

        // True when the two carts' combined total is positive, even with no super items; for
        // example, instant 5000 plus super 0 shows the bar.
        val hasSuperProduct: () -> Boolean = {
            (instantCart.totalPrice + superCart.totalPrice) > 0
        }


        // Total and count follow the current cartMode value, not the cartType argument. Any mode
        // other than COMBINED or SUPER uses the instant cart.
        val totalText = when(this.cartMode.value) {
            CartMode.COMBINED -> ValueUtils.formatPrice(instantCart.totalPrice + superCart.totalPrice)
            CartMode.SUPER -> ValueUtils.formatPrice(superCart.totalPrice)
            else -> ValueUtils.formatPrice(instantCart.totalPrice)
        }
        val itemCount  = when(this.cartMode.value) {
            CartMode.COMBINED -> invoice.combinedCount
            CartMode.SUPER -> invoice.superCount
            else -> invoice.instantCount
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

        // Loading is set when only super items exist, or when a floctypes filter is present with a
        // value other than "1".
        isLoadingState.value = (invoice.instantCount == 0 && invoice.superCount > 0) || (filterMap["floctypes"] != null && filterMap["floctypes"] != "1")

        //analytic tracker
        val currentVoucherId  = ValueUtils.toIntOrZero(voucher.currentVoucherId)
        val nextVoucherId  = ValueUtils.toIntOrZero(voucher.nextVoucherId)


        val locationId = customerRepository.getDefaultAddress()?.locationId

        val customerId = customerRepository.getCustomerInfo()?.customerId
        val analyticModel = CommonPropertyModel(event = "view_component", location = "search page", component = "user view voucher gimmick", rowIdx = "",locationId=locationId, categoryPage = "search page", customerId = customerId)
        analyticsTracker.trackViewComponent(analyticModel, currentVoucherId = currentVoucherId, nextVoucherId = nextVoucherId)

        // Both lists are converted once and reused for cartState and for the open modifier sheet.
        val instantItemsDdm = instantCart.cartItems.toCartDataModels()
        val superItemsDdm = superCart.cartItems.toCartDataModels()
        cartState.value = CartState.LoadedCart(instantItemsDdm, superItemsDdm)


        // Refresh the open modifier sheet with the items of its cart
        var searchSheet = searchUiState.value
        if (searchSheet is BottomSheetType.ModifierItem) {
            // Retries with compareAndSet so a sheet update made between the read and the write is
            // re-read and rebuilt rather than overwritten.
            do {
                searchSheet = searchUiState.value
                val currentState = (searchSheet as BottomSheetType.ModifierItem).withCartState
                val sourceList = if (currentState.isSuper) superItemsDdm else instantItemsDdm
                val updatedList = sourceList.map { CartMapper.toCartSummaryModel(it) }
                val updatedState = currentState.copy(modifierVariantList = updatedList)
            } while (!searchUiState.compareAndSet(searchSheet, BottomSheetType.ModifierItem(updatedState)))
        }
        CartLoader.loadCart()

    }.onFailure {
        // On failure only the cart is cleared; voucher, loading and sheet states keep their
        // previous values.
        cartState.value = CartState.EmptyCart()
    }

}
