/*
 * Backs a dynamic channel product screen: it holds cart bar, product list, variant and modifier
 * sheet state and drives add, update and delete actions on channel products. updateCartWithProduct
 * closes open sheets, checks limits, calls the cart repository, then uses the response's
 * bottomSheetNextPage to pick the next sheet. Helper coroutine classes get this view model and
 * write its internal mutable fields, so those fields are internal, not private. _sourceType marks
 * which sheet flow is active.
 */
package app.home.viewmodel

import alerts.ProductsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.domain.CartRepository
import app.customer.address.ProductDataUiModel
import app.customer.address.VoucherGimmickUiModel
import app.errors.extractErrorMessage
import app.mapping.toDetailModel
import app.mapping.toSummary
import app.prefs.AppPreferences
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import session.UserSession
import app.state.AtcState
import app.state.CartState
import app.state.ProductState
import app.state.UiEvent
import app.util.toPriceInt
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import invoice.QuickInvoiceUseCase
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DynamicChannelViewModel(
    internal val userSession: UserSession,
    internal val appPreference: AppPreferences,
    internal val cartRepository: CartRepository,
    internal val productRepository: ProductService2,
    internal val favoriteRepository: FavoriteService2,
    internal val quickInvoiceUseCase: QuickInvoiceUseCase,
) : ViewModel() {
    /**
     * Each public property is the same object as its mutable backing field, cast to the read-only
     * type, so writes through the internal field are what observers see.
     */
    internal val mutableVoucherState = MutableStateFlow<ProductState?>(ProductState.Idle)
    val voucherState = mutableVoucherState as StateFlow<ProductState?>
    internal val _mainState = MutableStateFlow<CartState?>(CartState.Idle)
    val mainState = _mainState as StateFlow<CartState?>
    internal val _loadState = MutableLiveData<UiEvent?>(UiEvent.Dismiss)
    val loadState = _loadState as LiveData<UiEvent?>
    internal val _cartResult: MutableLiveData<VoucherGimmickUiModel> = MutableLiveData()
    val cartResult: LiveData<VoucherGimmickUiModel> = _cartResult
    internal val mutableProductState: MutableLiveData<ProductsState> = MutableLiveData()
    val productState: LiveData<ProductsState> = mutableProductState
    /**
     * Holds the sheet kind from the last cart response, such as "productVariant", "modifier" or
     * "modifierItem"; it starts as "none" and is cleared to an empty string.
     */
    internal val _sourceType = MutableStateFlow("none")
    /**
     * Set true just before a variant load starts; while it is true, updateCartWithProduct opens no
     * next sheet, so repeated taps do not start a second variant load.
     */
    internal val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _quantity = MutableStateFlow(0)
    val quantity = _quantity as StateFlow<Int>
    /** The channel's location, set by the screen and read by the variant fetch. */
    val locationId: MutableStateFlow<Int> get() = _quantity
    private val _productFilterState = MutableStateFlow(VelviVelBottomSheetState())
    val productFilterState = _productFilterState as StateFlow<VelviVelBottomSheetState?>
    internal val _itemState = MutableStateFlow(ModifierItemBottomSheetState())
    val itemState = _itemState as StateFlow<ModifierItemBottomSheetState?>
    private val _uiEvent = MutableLiveData<AtcState>(AtcState.Idle)
    val uiEvent = _uiEvent as LiveData<AtcState?>
    /**
     * Clears _sourceType unconditionally and hides the filter sheet, keeping its last productId in
     * the state.
     */
    fun clearFilters() {
        _sourceType.value = ""
        _productFilterState.update { current -> current.copy(visible = false) }
    }

    /**
     * Clears _sourceType only when the modifier item sheet is the active flow, so another flow's
     * marker survives.
     */
    fun resetItemState() {
        if (_sourceType.value == "modifierItem") _sourceType.value = ""
        _itemState.update { current -> current.copy(visible = false) }
    }

    /** Reloads the cart bar from the cart the app navigates in (super or instant). */
    suspend fun loadCartState() = loadBottomBarInfo(appPreference.isSuperNavigation())

    /** Shows the products handed to the screen as the channel's only page. */
    fun setProducts(products: ArrayList<ProductDataModel>) = SetDynamicChannelStateCoroutine(this, products).run()

    /** Pages the category's products at the customer's current address. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadCategory(locationId: Int, categoryId: Int, isSuper: Boolean) =
        ProductListCoroutine(viewModelScope, this, categoryId, PAGE_SIZE, true).load()

    suspend fun favoriteRequest(request: FavoriteRequest) = submitFavoriteCoroutine(request)

    fun selectFilterQuantity(productId: Int) {
        this._productFilterState.update { state -> state.copy(visible = true, productId = productId) }
    }

    /**
     * Runs one cart change. Open sheets close first; AddCart and UpdateCart are then checked
     * against weight and volume limits, and a failed check ends the coroutine with no UiEvent.
     * DeleteCart skips the check and goes through the update call. isSuperNavigation picks the
     * super or regular cart.
     */
    fun updateCartWithProduct(
        isSuperNavigation: Boolean,
        type: HandleCart,
        productData: ProductDataUiModel,
    ) {
        viewModelScope.launch(block = HideVariantBottomSheetCoroutine(this))
        clearFilters()
        resetItemState()
        viewModelScope.launch {
            val result = when(type){
                is HandleCart.AddCart -> {
                    val isSuccess = cartRepository.isWithinLimits(type.dataModel,type.params,type.remainWeightAndVolume,null)
                    if (!isSuccess) return@launch
                    if (isSuperNavigation) cartRepository.addToSuperCart(type.params, "dynamicChannel")
                    else cartRepository.addToCart(type.params, "dynamicChannel")
                }
                is HandleCart.UpdateCart -> {
                    val isSuccess = cartRepository.isWithinLimits(type.dataModel,type.params,type.remainWeightAndVolume,null)
                    if (!isSuccess) return@launch
                    if (isSuperNavigation) cartRepository.updateSuperCart(type.params, "dynamicChannel")
                    else cartRepository.updateCart(type.params, "dynamicChannel")
                }
                is HandleCart.DeleteCart ->
                    if (isSuperNavigation) cartRepository.updateSuperCart(type.params, "dynamicChannel")
                    else cartRepository.updateCart(type.params, "dynamicChannel")
            }

            // The cart bar refresh runs in its own coroutine, so the next-sheet logic below does
            // not wait for it.
            result.onSuccess { res ->
                viewModelScope.launch(block = AfterCartChangeCoroutine(this@DynamicChannelViewModel))

                if (_isLoading.value != true) {
                    _sourceType.value = res.bottomSheetNextPage
                    when (res.bottomSheetNextPage) {
                        "productVariant" -> {
                            _isLoading.value = true
                            // A second variant level exists when any master variant has a level
                            // above 0.
                            val hasLevel2Variant = productData.masterVariants.any { level1 -> level1.masterVariantLevel > 0 }
                            // Gathers every variant of every master variant into a set and joins
                            // their ids with commas, e.g. variants with ids 4 and 5 give "4,5".
                            val idsLevel1 = buildSet {
                                productData.masterVariantVariants.forEach { level1 ->
                                    addAll(level1.variants)
                                }
                            }.joinToString(",") { it.variantId.toString() }
                            // Read before launching, so the loader gets the value current at this
                            // moment.
                            val locationId = _quantity.value
                            viewModelScope.launch {
                                VariantDataLoader(this@DynamicChannelViewModel, locationId, hasLevel2Variant, idsLevel1, productData.productId).load()
                            }
                        }
                        "modifier" -> selectFilterQuantity(productData.productId)
                        "modifierItem" -> _itemState.update { state ->
                            state.copy(
                                visible = true,
                                product = productData.toDetailModel(),
                                modifierVariantList = (_mainState.value as? CartState.ItemAdded)?.item?.cartItems?.map { cartItem -> cartItem.toSummary() }.orEmpty()
                            )
                        }
                    }
                }

                // Posted on every success, even when no sheet was opened because a variant load
                // was running.
                _uiEvent.value = AtcState.Result2(res, false)
            }.onFailure {
                _uiEvent.value = AtcState.Fail(extractErrorMessage(it))
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * Builds the analytics map for the product at list position index, shown 1-based in
         * item_list_id. item_category3 and item_category4 are empty strings when their source
         * value is 0. Price starts as the discount price and is replaced by a tier's finalPrice,
         * cut to an Int, when that tier exists and its price is nonzero.
         */
        fun buildItemAnalyticsParams(
            index: Int,
            hasModifier: Boolean,
            productData: ProductDataUiModel
        ): HashMap<String, Any?> {
            val variant = productData.productDiscountDailyQuota
                .takeIf { it != 0 }
                ?.toString()
                .orEmpty()

            val tierId = productData.productInventoryDiscountId
                .takeIf { it != 0 }
                ?.toString()
                .orEmpty()

            var price = productData.productDiscountPrice
            // With a modifier, the tier whose qty equals productQuantity is used and quantity is
            // productQuantity; without one, the first tier is used and quantity is productStock.
            // Example: modifier, productQuantity 3, tier qty 3 with finalPrice 9500.0 gives
            // item_category5 "9500" and quantity 3.
            val quantity = if (hasModifier) {
                val tier =
                    productData.inventoryDiscountTierLabel.firstOrNull { tier -> tier.qty == productData.productQuantity }
                if (tier != null && tier.finalPrice != 0.0) price = tier.finalPrice.toInt().toString()
                productData.productQuantity
            } else {
                val tier = productData.inventoryDiscountTierLabel.firstOrNull()
                if (tier != null && tier.finalPrice != 0.0) price = tier.finalPrice.toInt().toString()
                productData.productStock
            }
            return hashMapOf<String, Any?>(
                "item_name" to productData.productName,
                "item_id" to productData.productId.toString(),
                "price" to (productData.productPrice.toPriceInt()),
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to (index + 1).toString(),
                "quantity" to quantity,
                "item_category3" to variant,
                "item_category4" to tierId,
                "item_category5" to price
            )
        }

    }
}
