/*
 * Wishlist screen state holder that exposes several state flows and changes the cart for wishlist
 * products. changeCart sets addToCartState to Loading, then adds or updates the cart line through
 * CartRepository with the source "favorite". It publishes Added or Error. Only after a success
 * does it launch FetchBottomBarTask to refresh the bottom bar. buildProductItemMap is separate
 * from this flow: it turns one ProductUiModel into an analytics item map, choosing the price from
 * the discount tiers.
 */
package com.fendavel.shop.feature.product.wishlist.view

import app.routing.launchFlowCollection
import app.analytics.events.FirebaseMixpanelRouter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.ui.ProductUiModel
import app.customer.address.VoucherGimmickUiModel
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.state4.TitleState
import app.product.remote.FavoriteService2
import invoice.QuickInvoiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import session.UserSession
import util.ValueUtils
import app.errors.getDisplayMessage
import app.cart.domain.CartRepository

/** The name the wishlist tasks use. */
typealias WishlistViewModel = ProductListState2

class ProductListState2(
    val userSession: UserSession,
    val favoriteService: FavoriteService2,
    private val cartRepository: CartRepository,
    val wishlistTracker: FirebaseMixpanelRouter,
    val quickInvoiceUseCase: QuickInvoiceUseCase
) : ViewModel() {

    /**
     * Starts as Empty. The wishlistState getter below returns this same MutableStateFlow, so
     * holders of either property can write to it.
     */
    val mutableWishlistState = MutableStateFlow<WishlistUiState>(WishlistUiState.Empty)
    val wishlistState: MutableStateFlow<WishlistUiState> get() = mutableWishlistState

    /**
     * Starts as Retry, so a collector gets Retry before any real event is set.
     */
    private val _uiEvent = MutableStateFlow<WishlistEvent>(WishlistEvent.Retry)
    val wishlistEventState: MutableStateFlow<WishlistEvent> get() = _uiEvent

    /**
     * Starts as Loading, so a collector sees Loading even before changeCart has been called.
     */
    private val _addToCartFlow = MutableStateFlow<AddToCartResult>(AddToCartResult.Loading)
    internal val addToCartState: MutableStateFlow<AddToCartResult> get() = _addToCartFlow

    /** The cart total and voucher gimmick that the bottom bar shows. */
    val bottomBarState = MutableStateFlow(VoucherGimmickUiModel())
    /**
     * Starts at TitleState.Idle.
     */
    internal var titleMessages: MutableLiveData<TitleState> =
        MutableLiveData<TitleState>(
            TitleState.Idle
        )

    /**
     * Price choice: with featureFlag on, the tier whose qty equals productQuantity is used and
     * quantity is productQuantity. With it off, the last tier is used and quantity is
     * productStock. A missing tier or a finalPrice of 0.0 keeps productDiscountPrice. Example:
     * tiers (qty 1, 10000.0) and (qty 3, 9500.7) with productQuantity 3 give "9500" in both modes,
     * because toInt truncates. With productQuantity 2 and the flag on, no tier matches and
     * productDiscountPrice stays.
     */
    fun buildProductItemMap(index: Int, featureFlag: Boolean, data: ProductUiModel): HashMap<String, Any> {
        // A value of 0 in either of these ids becomes "" rather than "0".
        val productDiscountValue = data.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
        val nearExpiryVoucherValue = data.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""
        var bpp = data.productDiscountPrice
        val quantity: Int
        if (featureFlag) {
            // Tier matching the currently selected quantity
            val discountPriceP = data.productDiscountTier.firstOrNull { it.qty == data.productQuantity }
            if (discountPriceP != null && discountPriceP.finalPrice != 0.0) {
                bpp = discountPriceP.finalPrice.toInt().toString()
            }
            quantity = data.productQuantity
        } else {
            val discountPriceLastTier = data.productDiscountTier.lastOrNull()
            if (discountPriceLastTier != null && discountPriceLastTier.finalPrice != 0.0) {
                bpp = discountPriceLastTier.finalPrice.toInt().toString()
            }
            quantity = data.productStock
        }
        return hashMapOf(
            "item_name" to data.productName,
            "item_id" to data.productId.toString(),
            "price" to ValueUtils.convertDecimalOrInt(ValueUtils.orEmpty(data.productPrice)),
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to (index + 1).toString(),
            "quantity" to quantity,
            "item_category3" to productDiscountValue,
            "item_category4" to nearExpiryVoucherValue,
            "item_category5" to ValueUtils.orEmpty(bpp)
        )
    }

    fun changeCart(actionName: String?, changeCartParam: ChangeCartParam) {
        // Loading is set synchronously before the coroutine starts, so observers see it at once,
        // even on a repeated call.
        _addToCartFlow.value = AddToCartResult.Loading
        launchFlowCollection(viewModelScope) {
            // Any action other than exactly "ADD", including null, sets the line's quantity (0 removes it).
            val result = if (actionName != "ADD") {
                cartRepository.updateCart(changeCartParam, "favorite")
            } else {
                cartRepository.addToCart(changeCartParam, "favorite")
            }
            val exception = result.exceptionOrNull()
            if (exception == null) {
                // getOrThrow cannot throw here because the exception was checked to be null.
                val cartData: ATCDataModel = result.getOrThrow()
                _addToCartFlow.value = AddToCartResult.Added(cartData)
                // The bottom bar is refreshed only after a successful cart change, in its own
                // launch on the same scope. This ViewModel is passed along with null.
                launchFlowCollection(viewModelScope, FetchBottomBarTask(this@ProductListState2, null))
            } else {
                // Failures surface only as the display message of the exception.
                _addToCartFlow.value = AddToCartResult.Error(exception.getDisplayMessage())
            }
        }
    }
}
