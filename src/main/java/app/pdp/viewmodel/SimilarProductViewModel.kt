/*
 * Runs a similar-products screen: it loads a product list, opens variant and modifier panels for a
 * chosen product, sends cart changes and then rebuilds the cart bottom bar. Each loader runs in
 * viewModelScope and writes to a private MutableStateFlow or MutableLiveData, which the UI reads
 * through a read-only view. Cart changes go through selectProduct, which closes the open panels,
 * updates the super or regular cart, and on success calls getBottomBarInfo. getBottomBarInfo
 * caches the loaded cart in selectedItemDataModel, which updateSelectedProduct reads later.
 * _selectedModifierKey records which panel is open, so refreshes and resets act on the right one.
 */
package app.pdp.viewmodel

import alerts.ProductsState as UiState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartLoader
import app.cart.model2.VariantItemUiModel
import app.cart.domain.CartRepository
import invoice.QuickInvoiceUseCase
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.product.ui.ProductUiModel
import app.customer.address.VoucherGimmickUiModel
import session.UserSession
import app.state4.CartState
import app.state4.ProductsState
import app.state4.TitleState
import util.formatPrice
import util.orZero
import app.routing.ScreenUtils
import app.search.VariantFlow
import app.mapping.toModifierProduct
import app.mapping.toSummary
import cart.CartMode
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimilarProductViewModel(
    private val userSession: UserSession,
    private val cartRepository: CartRepository,
    private val productRepository: ProductService2,
    private val favoriteRepository: FavoriteService2,
    private val quickInvoiceUseCase: QuickInvoiceUseCase,
) : ViewModel() {
    private val _similarProduct =
        MutableStateFlow<ProductsState>(ProductsState.Loading)
    val similarProduct: StateFlow<ProductsState> = _similarProduct

    private val _variantBottomBar =
        MutableStateFlow<CartState>(CartState.Loading)
    val variantBottomBar: StateFlow<CartState> = _variantBottomBar

    private val _bottomBarInfo: MutableLiveData<TitleState> =
        MutableLiveData(TitleState.Idle)
    val bottomBarInfo: LiveData<TitleState> =
        _bottomBarInfo

    /**
     * Has no value until the first successful getBottomBarInfo, so observers get nothing before
     * then.
     */
    private val _bottomBarInfoLiveData: MutableLiveData<VoucherGimmickUiModel> =
        MutableLiveData()
    val bottomBarInfoLiveData: LiveData<VoucherGimmickUiModel> =
        _bottomBarInfoLiveData

    private val _variantBottomSheet: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Idle)

    val variantBottomSheet:StateFlow<UiState> =
        _variantBottomSheet

    private val _isBottomSheetVisible = MutableLiveData(false)
    val isBottomSheetVisible: LiveData<Boolean> = _isBottomSheetVisible

    /**
     * Holds "" when no panel is open, "modifier" after showModifierPanel, and "modifierItem" after
     * updateSelectedProduct.
     */
    private val _selectedModifierKey = MutableLiveData<String>("")
    val selectedModifierKey: LiveData<String> = _selectedModifierKey

    private val _selectedProductLiveData = MutableLiveData<ProductUiModel?>(null)
    val selectedProductLiveData = _selectedProductLiveData

    private val _variantModifierBottomBarState =
        MutableStateFlow(VelviVelBottomSheetState())
    val variantModifierBottomBarState: StateFlow<VelviVelBottomSheetState> =
        _variantModifierBottomBarState

    private val _modifierItemBottomBarState =
        MutableStateFlow(ModifierItemBottomSheetState())
    val modifierItemBottomBarState: StateFlow<ModifierItemBottomSheetState> =
        _modifierItemBottomBarState

    /**
     * Starts as an empty default model. Each successful getBottomBarInfo replaces it, and
     * updateSelectedProduct builds its list from it without reloading the cart.
     */
    private var selectedItemDataModel = CartV1ItemDataModel()

    fun getBottomBarInfo(isSellerDeliver: Boolean) {
        viewModelScope.launch {
            // The mode follows the flag: true builds the SUPER cart invoice, and false builds the
            // INSTANT one. The item count and cart picked below use the same flag, so they always
            // match the mode.
            quickInvoiceUseCase.buildQuickInvoice("similarProduct", if (isSellerDeliver) CartMode.SUPER else CartMode.INSTANT).onSuccess { value ->
                val itemCount = if (isSellerDeliver) value.superTotalItem else value.instantTotalItem
                val cartData =  if (isSellerDeliver) value.superCart else value.instantCart
                val cartVoucher =  value.voucherGimmick
                // The bar is shown only when the subtotal is above zero. A total of 0 hides it,
                // but the formatted subtotal is still passed.
                val subTotalAgent = cartData.totalPrice > 0
                val strSubTotal =  formatPrice(cartData.totalPrice)
                val totalDiscount = cartVoucher.totalDiscount

                _bottomBarInfoLiveData.value = ScreenUtils.toVoucherUiModel(cartVoucher).copy(
                    shouldShow = subTotalAgent,
                    subtotal = strSubTotal,
                    totalDiscount = totalDiscount ?: "",
                    badge = itemCount,
                )

                // A cart with zero items is published as Loading, not as Loaded with an empty
                // cart.
                _variantBottomBar.value = if (itemCount == 0) CartState.Loading else CartState.Loaded(cartData)
                selectedItemDataModel = cartData

                // The modifier-item sheet's list is refreshed only while that sheet is open.
                // Otherwise its stale list stays until updateSelectedProduct rebuilds it.
                if (_selectedModifierKey.value == "modifierItem") {
                    _modifierItemBottomBarState.update {
                        it.copy(
                            modifierVariantList = cartData.cartItems.map { item ->
                                item.toSummary()
                            },
                        )
                    }
                }
                // Called only on success, after all local state above has been set.
                CartLoader.loadCart()
            }.onFailure {
                // Only the cart state shows the failure. The bar info and the cached cart keep
                // their last values.
                _variantBottomBar.value = CartState.Error
            }
        }
    }

    fun getSelectedVariantIds(): String {
        val ids = LinkedHashSet<VariantItemUiModel>()
        // map is used only for its side effect of filling the set. A null product or a null list
        // returns "".
        _selectedProductLiveData.value?.masterVariantVariants
            ?.map { ids.addAll(it.variants) }
        // Order of first insertion is kept, and items that are equal are kept once. For example,
        // lists [5, 7] and [7] give "5,7".
        return ids.joinToString(",") { it.variantId.toString() }
    }

    fun hideModifierPanel() {
        _selectedModifierKey.value = ""
        _variantModifierBottomBarState.update {
            it.copy(
                visible = false,
            )
        }
    }

    fun resetVariantSelection() {
        // A "modifier" key from showModifierPanel is left alone, so resetting the item sheet does
        // not close the modifier panel's key.
        if (_selectedModifierKey.value == "modifierItem") {
            _selectedModifierKey.value = ""
        }
        _modifierItemBottomBarState.update {
            it.copy(
                visible = false,
            )
        }
    }

    /**
     * True if any master variant has a level above 0. It is false when no product is selected or
     * the list is null.
     */
    fun hasAvailableVariant() =
        _selectedProductLiveData.value?.masterVariants?.find { it.masterVariantLevel > 0 } != null

    fun showBottomSheetVariant() {
        viewModelScope.launch {
            _isBottomSheetVisible.value = true
        }
    }

    fun updateSelectedProduct(selectedProduct: ProductUiModel) {
        // The key is set before the sheet state, so a getBottomBarInfo that finishes after this
        // call also refreshes this sheet's list.
        _selectedModifierKey.value = "modifierItem"
        _modifierItemBottomBarState.update {
            it.copy(
                visible = true,
                product = selectedProduct.toModifierProduct(),
                modifierVariantList = selectedItemDataModel.cartItems.map { item ->
                    item.toSummary()
                },
            )
        }
    }

    fun showModifierPanel(position: Int) {
        // The position given by the caller is stored as the sheet's productId.
        _selectedModifierKey.value = "modifier"
        _variantModifierBottomBarState.update {
            it.copy(
                visible = true,
                productId = position,
            )
        }
    }

    fun selectProduct(
        isSimilar: Boolean,
        cartItem: HandleCart,
        productUiModel: ProductUiModel,
    ) {
        // isSimilar also serves as the seller-deliver flag: true writes to the super cart and
        // refreshes in SUPER mode, and false uses the regular cart and INSTANT mode.
        if (isSimilar) {
            // All panels are closed before the cart call, so the refreshed bar never appears under
            // a stale sheet.
            hideBottomSheetVariant()
            hideModifierPanel()
            resetVariantSelection()
            viewModelScope.launch {
                cartRepository.updateSuperCart(cartItem.changeCartParams, "similarProduct")
                    .onSuccess { getBottomBarInfo(isSimilar) }
            }
        } else {
            hideBottomSheetVariant()
            hideModifierPanel()
            resetVariantSelection()
            viewModelScope.launch {
                cartRepository.updateCart(cartItem.changeCartParams, "similarProduct")
                    .onSuccess { getBottomBarInfo(isSimilar) }
                // Runs after updateCart returns, whether or not it succeeded. Only the non-similar
                // branch does this.
                _selectedModifierKey.value = ""
            }
        }
    }

    fun hideBottomSheetVariant() {
        viewModelScope.launch {
            _selectedModifierKey.value = ""
            _isBottomSheetVisible.value = false
        }
    }

    fun getSimilarProductList(
        id: Int,
        shouldSellerDeliver: Boolean,
    ) {
        viewModelScope.launch {
            // Errors from reading the address or loading the list both end in Error. Its message
            // may be null.
            runCatching {
                val variantId = id
                val addressId = getAddressId(shouldSellerDeliver)
                // The megahub id is sent only for seller delivery, and null otherwise. With no
                // current address it becomes 0.
                val megahubId = if (shouldSellerDeliver) userSession.currentAddress()?.locationId.orZero() else null
                productRepository.observeProductList(variantId, addressId, megahubId)
            }.onSuccess { prodList ->
                _similarProduct.value = ProductsState.Success(prodList)
            }.onFailure { e ->
                _similarProduct.value = ProductsState.Error(e.message)
            }
        }
    }

    fun getVariantBottomSheetData(
        isSellerDeliver: Boolean,
        variantIds: String,
        productId: Int,
        hasSelectedVariant: Boolean,
    ) {
        viewModelScope.launch {
            // The variant ids are sent only when a variant has been selected. Otherwise null lets
            // the service load by productId alone.
            productRepository.getProductBySku(
                getAddressId(isSellerDeliver),
                if (hasSelectedVariant) variantIds else null,
                productId,
            ).onSuccess { variants ->
                val data = VariantFlow(variants)
                _variantBottomSheet.value = UiState.Success(data)
            }.onFailure {
                _variantBottomSheet.value = UiState.Failure
            }
        }
    }

    /** Keeps the product among the favourites, or drops it, as the request says. */
    fun setFavorite(favoriteRequest: FavoriteRequest) {
        // The result is not read, so no state here changes after this call.
        viewModelScope.launch { favoriteRepository.submitFavorite(favoriteRequest) }
    }

    // Seller delivery uses the megahub location, otherwise the regular location.
    private fun getAddressId(isSellerDeliver: Boolean): Int =
        if (isSellerDeliver) {
            // With no current address, orZero gives 0 as the id.
            userSession.currentAddress()?.locationMegahubId.orZero()
        } else {
            userSession.currentAddress()?.locationId.orZero()
        }
}
