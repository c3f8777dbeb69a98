package com.fendavel.shop.feature.product.wishlist.view

import app.routing.launchFlowCollection
import app.analytics.events.FirebaseMixpanelHolder3
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.ui.ProductUiModel
import app.product.ui.VoucherGimmickUiModel
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.support.StringUtils
import app.state4.TitleState
import app.product.remote.FavoriteService2
import invoice.QuickInvoiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import session.UserSession
import util.ValueUtils
import app.errors.getDisplayMessage
import app.cart.domain.CartRepository

class ProductListState2(
    val userSession: UserSession,
    val favoriteRepository: FavoriteService2,
    private val cartRepository: CartRepository,
    val wishlistAnalytics: FirebaseMixpanelHolder3,
    val quickInvoiceUseCase: QuickInvoiceUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<WishlistUiState>(WishlistUiState.Empty)
    val uiState: MutableStateFlow<WishlistUiState> get() = _uiState

    private val _uiEvent = MutableStateFlow<WishlistEvent>(WishlistEvent.Retry)
    val uiEvent: MutableStateFlow<WishlistEvent> get() = _uiEvent

    private val _addToCartFlow = MutableStateFlow<AddToCartResult>(AddToCartResult.Loading)
    internal val addToCartFlow: MutableStateFlow<AddToCartResult> get() = _addToCartFlow

    private val _showVoucherGimmickDialogFlow =
        MutableLiveData<VoucherGimmickUiModel>()
    val showVoucherGimmickDialogFlow: MutableLiveData<VoucherGimmickUiModel> = _showVoucherGimmickDialogFlow
    private var _pinTitleFlow: MutableLiveData<TitleState> =
        MutableLiveData<TitleState>(
            TitleState.Idle
        )

    /**
     * Builds the analytics item map for one product card; featureFlag decides whether the reported
     * price comes from the tier matching the selected quantity or from the last tier.
     */
    fun buildAnalyticsParams(index: Int, featureFlag: Boolean, data: ProductUiModel): HashMap<String, Any?> {
        // A zero id means none, so it is reported as an empty string rather than "0".
        val productDiscountValue = data.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
        val nearExpiryVoucherValue = data.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""
        var bpp = data.productDiscountPrice
        val quantity: Int
        if (featureFlag) {
            // Tier matching the currently selected quantity
            val discountPriceP = data.productDiscountTier.firstOrNull { it.quantity == data.productQuantity }
            if (discountPriceP != null && discountPriceP.finalPrice != 0.0) {
                // The price is truncated to whole units, e.g. a finalPrice of 12500.75 is reported
                // as "12500". A tier priced 0.0 keeps productDiscountPrice.
                bpp = discountPriceP.finalPrice.toInt().toString()
            }
            quantity = data.productQuantity
        } else {
            val discountPriceLastTier = data.productDiscountTier.lastOrNull()
            if (discountPriceLastTier != null && discountPriceLastTier.finalPrice != 0.0) {
                bpp = discountPriceLastTier.finalPrice.toInt().toString()
            }
            // Without the flag, quantity reports available stock, not the selected quantity.
            quantity = data.productStock
        }
        return hashMapOf(
            "item_name" to data.productName,
            "item_id" to data.productId.toString(),
            "price" to ValueUtils.convertDecimalOrInt(StringUtils.orDefault(data.productPrice)),
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to (index + 1).toString(),
            "quantity" to quantity,
            "item_category3" to productDiscountValue,
            "item_category4" to nearExpiryVoucherValue,
            "item_category5" to StringUtils.orDefault(bpp)
        )
    }

    fun updateCart(actionName: String?, changeCartParam: ChangeCartParam) {
        // Set to Loading before the call so each result is a change for the StateFlow, even when
        // it equals the previous one.
        _addToCartFlow.value = AddToCartResult.Loading
        launchFlowCollection(viewModelScope) {
            // Any action other than exactly "ADD", including null, removes from the cart.
            val result = if (actionName != "ADD") {
                cartRepository.removeFromCart(changeCartParam, "favorite")
            } else {
                cartRepository.addToCart(changeCartParam, "favorite")
            }
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val cartData: ATCDataModel = result.getOrThrow()
                _addToCartFlow.value = AddToCartResult.Added(cartData)
                // The bottom bar is refreshed only after a successful cart change.
                launchFlowCollection(viewModelScope, FetchBottomBarInfoCoroutine(this@ProductListState2))
            } else {
                // On failure only the display message is published; the bottom bar is not
                // refreshed.
                _addToCartFlow.value = AddToCartResult.Error(exception.getDisplayMessage())
            }
        }
    }
}
