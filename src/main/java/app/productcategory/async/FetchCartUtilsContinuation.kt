/*
 * Builds a quick invoice for the product list page and spreads its result across the view model's
 * state. That state covers the voucher bar with its subtotal and badge, the variant-flow flag, a
 * voucher-gimmick analytics event and the cart state. When the modifier-item action is active, it
 * also covers the modifier sheet's variant list. Totals and badge follow the current category
 * type, while the variant flag also checks the mode argument. Everything runs only on success, so
 * a failed invoice leaves all state unchanged.
 */
package app.productcategory.async

import analytics.CommonPropertyModel
import cart.CartMode
import app.discount3.toCartSummaryModel
import app.routing.ScreenUtils
import util.ValueUtils
import com.fendavel.shop.data.cart.model.toCartDataModel
import com.fendavel.shop.data.cart.model.toCartDataModels
import kotlinx.coroutines.flow.update

internal suspend fun ProductCategoryViewModel.fetchCartUtils(mode: CartMode) {
    quickInvoiceUseCase.buildQuickInvoice("plp", mode).onSuccess { quickInvoice ->
        val instantCartDataModel = quickInvoice.instantCart
        val superCartDataModel = quickInvoice.superCart
        val vouchers = quickInvoice.voucherGimmick
        // The flash-sale grid sums both carts: 10000 instant plus 5000 super formats as 15000,
        // with the overall item count. SUPER shows only the super cart, and every other type shows
        // only the instant cart.
        val (totalPrice, cartItemCount) = when (categoryTypeLiveData.value) {
            CartMode.GRID_FLASH_SALE -> {
                val subtotal =
                    instantCartDataModel.totalPrice.plus(superCartDataModel.totalPrice)
                ValueUtils.formatPrice(subtotal) to quickInvoice.totalCartItem
            }

            CartMode.SUPER -> {
                ValueUtils.formatPrice(superCartDataModel.totalPrice) to quickInvoice.superTotalItem
            }

            else -> {
                ValueUtils.formatPrice(instantCartDataModel.totalPrice) to quickInvoice.instantTotalItem
            }
        }

        // The bar is shown whenever the combined total of both carts is positive, whichever
        // subtotal is displayed.
        ScreenUtils.toVoucherUiModel(vouchers).copy(
            shouldShow = instantCartDataModel.totalPrice + superCartDataModel.totalPrice > 0,
            subtotal = totalPrice,
            title = quickInvoice.voucherGimmick.description ?: "",
            badge = cartItemCount
        ).also { productListLiveData.value = it }

        // True when the instant cart is empty but the super cart has items, or when the mode is
        // SUPER.
        isVariantFlowState.value =
            (quickInvoice.instantTotalItem == 0 && quickInvoice.superTotalItem > 0) || mode == CartMode.SUPER

        val currentVoucherIdInt = ValueUtils.toIntOrZero(vouchers.currentVoucherId)
        val nextVoucherIdInt = ValueUtils.toIntOrZero(vouchers.nextVoucherId)

        val pageName = if (isCatalogueLiveData.value == true) "catalogue page" else "category page"
        voucherGimmickAnalytics.trackViewComponent(
            CommonPropertyModel(
                "view_component",
                pageName,
                "user view voucher gimmick",
                "",
                userSession.getSelectedAddress()?.locationId,
                pageName,
                userSession.getCustomerInfo()?.customerId
            ),
            currentVoucherIdInt,
            nextVoucherIdInt
        )

        val updatedCartState = CartState(
            instantCart = toCartDataModels(instantCartDataModel.cartItems),
            superCart = toCartDataModels(superCartDataModel.cartItems),
            instantCartCount = quickInvoice.instantTotalItem,
            superCartCount = quickInvoice.superTotalItem
        )
        // The published LiveData value and cartItemsState hold the same object.
        cartItemsLiveData.value = updatedCartState

        cartItemsState = updatedCartState

        // The sheet takes the super or the instant cart items according to its own isSuper flag,
        // not the category type.
        if (activeCartAction.value == "modifierItem") {
            modifierItemSheetState.update { currentState ->
                val variantList = if (currentState.isSuper) {
                    superCartDataModel.cartItems
                } else {
                    instantCartDataModel.cartItems
                }
                val newVariantList = variantList.map { cartAdapter ->
                    cartAdapter.toCartDataModel().toCartSummaryModel()
                }
                currentState.copy(modifierVariantList = newVariantList)
            }
        }
    }
}
