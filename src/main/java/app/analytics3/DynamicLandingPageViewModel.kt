/*
 * Runs a landing page's add, update and remove actions against either the instant cart or the
 * super cart, then refreshes a bottom-bar price summary and opens follow-up bottom sheets.
 * addToCart and updateCartItem choose the cart from the super-navigation preference and pass a
 * HandleCart action to updateCart or updateSuperCart. Those check limits against the items in the
 * last Success cart state, call the repository, and on success call getBottomBarInfo. If no sheet
 * flow is active, they also store the response's bottomSheetNextPage and open the variant,
 * quantity or modifier sheet. The selected action type is shared state: it gates further sheet
 * opening and is parsed into each request's pwpCampaignId.
 */
package app.analytics3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.prefs.AppPreferences
import app.product.remote.DynamicLandingPageService2
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.home.state.DialogAction
import app.home.state.ProductsState
import app.home.state.UiEffect
import presentation.CartUtilState
import app.state4.TitleState
import app.product.ui.ProductUiModel
import app.cart.model.VoucherGimmickUiModel
import app.cart.presentation.toVoucherUiModel
import cart.CartMode
import alerts.ProductsState as SimilarProductState
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import app.mapping.toModifierProduct
import app.mapping.toSummary
import app.search.VariantFlow
import util.formatPrice
import util.orZero
import customer.api.CustomerAddressApi
import session.UserSession
import app.cart.domain.CartRepository
import invoice.QuickInvoiceUseCase

import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.toCartDataModels
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dynamic landing page and favorite repositories are internal, so other code in the module can
 * reach them through this ViewModel.
 */
class DynamicLandingPageViewModel(
    private val appPreference: AppPreferences,
    private val userSession: UserSession,
    internal val dynamicLandingPageRepository: DynamicLandingPageService2,
    private val customerRepository: CustomerAddressApi,
    internal val favoriteRepository: FavoriteService2,
    private val cartRepository: CartRepository,
    private val productRepository: ProductService2,
    private val quickInvoiceUseCase: QuickInvoiceUseCase
) : ViewModel(){

    private val selectedVariantKey = MutableLiveData("")

    /**
     * Internal and mutable, so other code in the module can post to it, while observers get only
     * the read-only view below; it starts in Loading.
     */
    internal val favoriteState = MutableLiveData<UiEffect>(UiEffect.Loading)
    val favoriteStateView: LiveData<UiEffect> = favoriteState

    /**
     * Starts in Error until something in the module assigns it through the internal flow.
     */
    internal val productDetailState = MutableStateFlow<ProductsState>(ProductsState.Error)
    val productDetailStateView: StateFlow<ProductsState> = productDetailState

    /**
     * Starts in Loading; the summary result later moves it to Success or Empty.
     */
    private var _cartUtilState = MutableStateFlow<CartUtilState>(CartUtilState.Loading)
    /**
     * updateCart and updateSuperCart read this view to get the current cart items for their limit
     * checks.
     */
    val cartUtilStateView: StateFlow<CartUtilState> = _cartUtilState

    private val _isLoading = MutableLiveData(false)

    /**
     * Starts as Confirm; observers read it through pageStateView.
     */
    private val _pageState = MutableLiveData<DialogAction>(DialogAction.Confirm)
    val pageStateView: LiveData<DialogAction> = _pageState

    /**
     * Internal var holding a mutable LiveData; starts Idle.
     */
    internal var bottomBarState = MutableLiveData<TitleState>(TitleState.Idle)
    val bottomBarStateView: LiveData<TitleState> = bottomBarState

    /**
     * Has no initial value, so observers get nothing until getVariantData sets Success or Failure;
     * in this class only that method writes it.
     */
    private var _similarProductState = MutableLiveData<SimilarProductState>()
    val similarProductStateView: LiveData<SimilarProductState> = _similarProductState

    /**
     * An empty string means no bottom-sheet flow is in progress. After a successful cart change it
     * holds the response's bottomSheetNextPage, and every cart request parses it as pwpCampaignId:
     * "modifierItem" gives null, while "42" would give 42.
     */
    private val _selectedActionType = MutableLiveData("")
    val selectedActionTypeView: LiveData<String> = _selectedActionType

    /**
     * Set to true only when the next page is "productVariant".
     */
    private val _isProductVariant = MutableLiveData(false)
    val isProductVariantView: LiveData<Boolean> = _isProductVariant

    /**
     * Stays unset until the first successful summary in getBottomBarInfo.
     */
    private val _bottomBarInfo = MutableLiveData<VoucherGimmickUiModel>()
    val bottomBarInfoView: LiveData<VoucherGimmickUiModel> = _bottomBarInfo

    /**
     * Visibility is switched on by setQuantity and off by resetQuantity.
     */
    private val _quantityState = MutableStateFlow(VelviVelBottomSheetState())
    val quantityStateView: StateFlow<VelviVelBottomSheetState> = _quantityState

    /**
     * Shown by updateModifierItems and hidden by resetModifier; getBottomBarInfo refreshes its
     * list.
     */
    private val _modifierState = MutableStateFlow(ModifierItemBottomSheetState())
    val modifierStateView: StateFlow<ModifierItemBottomSheetState> = _modifierState

    /**
     * Fetches the quick-invoice summary for one cart mode and writes both the bottom-bar model and
     * the cart state that later limit checks read. Each call launches its own coroutine, so
     * overlapping calls can finish in either order, and the last one to finish wins.
     */
    fun getBottomBarInfo(isSuper: Boolean){
        viewModelScope.launch {
            // isSuper selects CartMode.SUPER or CartMode.INSTANT for the request and also selects
            // which cart is read from the result below.
            quickInvoiceUseCase.buildQuickInvoice("similarProduct", if (isSuper) CartMode.SUPER else CartMode.INSTANT)
                .onSuccess { data ->
                    //Handle current voucher id and voucher from super & non-super
                    val currentVoucherId = data.voucherGimmick.currentVoucherId
                    // The response carries both carts, so the one matching the requested mode is
                    // used.
                    val quickInvoiceV1 = if (isSuper) data.superCart else data.instantCart
                    val voucherGimmick = data.voucherGimmick

                    // The bar is shown only for a positive total, so a total of 0 hides it.
                    val shouldShow = quickInvoiceV1.totalPrice > 0
                    val cncGrandTotal = quickInvoiceV1.totalPrice.formatPrice()

                    val resultVoucherGimmickUiModel = voucherGimmick.toVoucherUiModel()

                    // A missing discount becomes an empty string rather than null.
                    val totalDiscount = data.voucherGimmick.totalDiscount ?: ""
                    // Starts from the mapped voucher model and overrides just the visibility,
                    // subtotal, discount and voucher id fields.
                    _bottomBarInfo.value = resultVoucherGimmickUiModel.copy(
                        shouldShow = shouldShow,
                        subtotal = cncGrandTotal,
                        totalDiscount = totalDiscount,
                        currentVoucherId = currentVoucherId
                    )
                    // A loaded summary moves the cart state to Success whether or not a voucher
                    // is applied.
                    _cartUtilState.value =
                        CartUtilState.Success(quickInvoiceV1)
                    // The modifier list is refreshed only while the modifier-item flow is active,
                    // so an open modifier sheet shows the cart items from this newer summary. A
                    // null action type compares unequal here.
                    if (_selectedActionType.value.equals("modifierItem")) {
                        _modifierState.update { currentState ->
                            currentState.copy(
                                modifierVariantList = quickInvoiceV1.cartItems
                                    .map { it.toSummary() }
                            )
                        }

                    }
                }
                .onFailure { t ->
                    _cartUtilState.value = CartUtilState.Empty(t.message.orEmpty())
                }
        }
    }

    /**
     * In super navigation this returns the megahub location id, otherwise the location id; a
     * missing address or id falls back through orZero.
     */
    fun getCustomerAddressId(): Int{
        val customerAddress: CustomerAddress? = userSession.getCustomerAddress()
        return if (appPreference.isSuperNavigation())
            customerAddress?.locationMegahubId.orZero()
         else
            customerAddress?.locationId.orZero()
    }

    /**
     * Clears the action type whatever flow set it and hides the sheet. productId is left in the
     * state.
     */
    fun resetQuantity() {
        _selectedActionType.value = ""
        _quantityState.update { currentState ->
            currentState.copy(visible = false)
        }
    }

    /**
     * Clears the action type only when the modifier-item flow owns it, so a different active flow
     * keeps its value; the sheet is hidden either way.
     */
    fun resetModifier() {
        if (_selectedActionType.value == "modifierItem") {
            _selectedActionType.value = ""
        }
        _modifierState.update { it.copy(visible = false) }
    }

    /**
     * Wraps the request with no remaining weight or volume data and routes it to the super or
     * instant cart path.
     */
    fun addToCart(param: ChangeCartParam, weight: ProductWeightDataModel, uiModel: ProductUiModel) {
        val addCart = HandleCart.AddCart(params = param, remainWeightAndVolume = null, dataModel = weight)
        if (appPreference.isSuperNavigation()) {
            updateSuperCart(addCart, uiModel)
        } else {
            updateCart(addCart, uiModel)
        }
    }

    /**
     * A quantity of 0 turns the request into a DeleteCart carrying only the params; for example,
     * quantity 3 stays an UpdateCart with its weight data.
     */
    fun updateCartItem(param: ChangeCartParam, weight: ProductWeightDataModel, uiModel: ProductUiModel) {
        if (appPreference.isSuperNavigation()) {
            val updateCart = HandleCart.UpdateCart(params = param, remainWeightAndVolume = null, dataModel = weight)
            updateSuperCart(
                if (param.productQuantity == 0) {
                    HandleCart.DeleteCart(param)
                } else {
                    updateCart
                },
                uiModel
            )
        } else {
            val updateCart = HandleCart.UpdateCart(params = param, remainWeightAndVolume = null, dataModel = weight)
            updateCart(
                if (param.productQuantity == 0) {
                    HandleCart.DeleteCart(param)
                } else {
                    updateCart
                },
                uiModel
            )
        }
    }

    /**
     * Opens the quantity sheet for one product and keeps the other sheet fields as they are.
     */
    fun setQuantity(productId: Int) {
        _quantityState.update { currentState ->
            currentState.copy(
                visible = true,
                productId = productId
            )
        }
    }

    /**
     * Instant-cart path: builds the request, checks limits, calls the repository, then refreshes
     * the non-super summary.
     */
    fun updateCart(action: HandleCart?, productUiModel: ProductUiModel) {
        // The cart items are captured before the coroutine starts. If the summary has not loaded,
        // or it ended Empty, this is an empty list.
        val cartItems = (cartUtilStateView.value as? CartUtilState.Success)?.cartData?.cartItems.orEmpty()

        viewModelScope.launch {
            val result = when (action) {
                is HandleCart.AddCart -> {
                    // pwpCampaignId comes from the selected action type, so it is null whenever
                    // that type is empty or not numeric.
                    val tempParam = action.params.copy(
                        pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                    )

                    // The limit check compares the product's weight data and the new params
                    // against the captured items. When it fails the coroutine ends with no request
                    // sent and no state changed.
                    val canUpdateCart = cartRepository.isWithinLimits(
                        action.dataModel,
                        tempParam,
                        action.remainWeightAndVolume,
                        toCartDataModels(cartItems)
                    )

                    if (canUpdateCart) {
                        cartRepository.addToCart(tempParam, "dlp")
                    }
                    else {
                        return@launch
                    }
                }
                is HandleCart.UpdateCart -> {
                    val tempParam = action.params.copy(
                        pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                    )

                    val canUpdateCart = cartRepository.isWithinLimits(
                        action.dataModel,
                        tempParam,
                        action.remainWeightAndVolume,
                        toCartDataModels(cartItems)
                    )

                    if (canUpdateCart) {
                        cartRepository.updateCart(tempParam, "dlp")
                    }
                    else {
                        return@launch
                    }
                }
                is HandleCart.DeleteCart -> {
                    // A delete skips the limit check, and on success it only refreshes the
                    // summary. It then returns, so the next-page handling below does not run for
                    // deletes.
                    val tempParam = action.params.copy(
                        pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                    )

                    val customerId = userSession.getCustomerInfo()?.customerId.orZero()
                    cartRepository.updateCart(tempParam, "dlp").onSuccess {
                        getBottomBarInfo(false)
                    }

                    return@launch
                }
                else -> return@launch
            }

            // The summary refresh runs first, in its own coroutine. For example, with an empty
            // action type and a next page of "modifier", the type becomes "modifier" and the
            // quantity sheet opens for this product.
            result.onSuccess { model ->
                getBottomBarInfo(false)
                // While a sheet flow is active, further cart changes only refresh the bar and do
                // not replace the flow or reopen a sheet.
                if (_selectedActionType.value.isNullOrBlank()) {
                    _selectedActionType.value = model.bottomSheetNextPage
                    when (model.bottomSheetNextPage) {
                        "productVariant" -> handleProductVariant(
                            dataModel = model,
                            productUiModel = productUiModel,
                            tenantId = getCustomerAddressId()
                        )
                        "modifier" -> setQuantity(productUiModel.productId)
                        "modifierItem" -> updateModifierItems(productUiModel)
                    }
                }
            }
        }
    }

    /**
     * Super-cart path: it matches updateCart except that it calls the super-cart repository
     * methods and refreshes the super summary.
     */
    fun updateSuperCart(action: HandleCart?, productUiModel: ProductUiModel) {
        // The items are captured before launching, and stay empty unless the cart state is
        // Success.
        var cartItems: List<CartV1ItemDataModel.CartItem> = emptyList()
        if (cartUtilStateView.value is CartUtilState.Success) {
            cartItems = (cartUtilStateView.value as CartUtilState.Success).cartData.cartItems
        }

        viewModelScope.launch {
            val result = when (action) {
                is HandleCart.AddCart -> {
                    // The super cart checks the unmodified params before applying the selected action type
                    val canUpdateCart = cartRepository.isWithinLimits(
                        action.dataModel,
                        action.params,
                        action.remainWeightAndVolume,
                        toCartDataModels(cartItems)
                    )

                    if (canUpdateCart) {
                        val tempParam = action.params.copy(
                            pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                        )
                        cartRepository.addToSuperCart(tempParam, "dlp")
                    }
                    else {
                        return@launch
                    }
                }
                is HandleCart.UpdateCart -> {
                    // Updates apply pwpCampaignId before the limit check, unlike adds on this
                    // path.
                    val tempParam = action.params.copy(
                        pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                    )

                    val canUpdateCart = cartRepository.isWithinLimits(
                        action.dataModel,
                        tempParam,
                        action.remainWeightAndVolume,
                        toCartDataModels(cartItems)
                    )

                    if (canUpdateCart) {
                        cartRepository.updateSuperCart(tempParam, "dlp")
                    }
                    else {
                        return@launch
                    }
                }
                is HandleCart.DeleteCart -> {
                    // As on the instant path, deletes skip limits and the next-page handling and
                    // only refresh the super summary.
                    val tempParam = action.params.copy(
                        pwpCampaignId = selectedActionTypeView.value?.toIntOrNull()
                    )

                    val customerId = userSession.getCustomerInfo()?.customerId.orZero()
                    cartRepository.updateSuperCart(tempParam, "dlp").onSuccess {
                        getBottomBarInfo(true)
                    }

                    return@launch
                }
                else -> return@launch
            }

            result.onSuccess { model ->
                getBottomBarInfo(true)
                // The same gate as in updateCart: only an empty or blank action type lets the
                // response choose the next sheet.
                if (_selectedActionType.value.isNullOrBlank()) {
                    _selectedActionType.value = model.bottomSheetNextPage
                    when (model.bottomSheetNextPage) {
                        "productVariant" -> handleProductVariant(
                            dataModel = model,
                            productUiModel = productUiModel,
                            tenantId = getCustomerAddressId()
                        )
                        "modifier" -> setQuantity(productUiModel.productId)
                        "modifierItem" -> updateModifierItems(productUiModel)
                    }
                }
            }
        }
    }

    /**
     * Uses the cart items of the Success state held at call time. When the summary launched just
     * before finishes, the "modifierItem" branch in getBottomBarInfo replaces this list with newer
     * items.
     */
    private fun updateModifierItems(productUiModel: ProductUiModel) {
        _modifierState.update { currentState ->
            currentState.copy(
                visible = true,
                product = productUiModel.toModifierProduct(),
                modifierVariantList = (_cartUtilState.value as? CartUtilState.Success)
                    ?.cartData?.cartItems.orEmpty()
                    .map { it.toSummary() }
            )
        }
    }

    /**
     * Sets the action type again from the response and marks the variant flag; only the
     * "productVariant" page starts a variant lookup.
     */
    private fun handleProductVariant(
        dataModel: ATCDataModel,
        productUiModel: ProductUiModel,
        tenantId: Int) {
        _selectedActionType.value = dataModel.bottomSheetNextPage
        _isProductVariant.value = dataModel.bottomSheetNextPage == "productVariant"

        when(dataModel.bottomSheetNextPage){
            "productVariant" -> {
                // The id filter below is sent only when some master variant has a level above 0.
                val isMasterVariant = productUiModel.masterVariants.find { it.masterVariantLevel > 0 } != null
                // The set removes repeated ids and keeps their first-seen order: variants with ids
                // 1,2 and 2,3 give "1,2,3".
                val allVariants = mutableSetOf<String>()
                // map is used here only for its side effect of filling the set.
                productUiModel.masterVariantVariants.map { variant ->
                    allVariants.addAll(variant.variants.map { it.variantId.toString() })
                }
                val masterVariantVariants = allVariants.joinToString(",") { it }
                val productId = productUiModel.productId

                // getVariantData suspends, so it runs in a new coroutine in the ViewModel scope.
                viewModelScope.launch {
                    getVariantData(tenantId, isMasterVariant, masterVariantVariants, productId)
                }
            }
        }
    }

    /** Pages the variants of [productId] at [tenantId], filtered by [variantIds] when [useFilter]; a failure sets Failure. */
    private suspend fun getVariantData(tenantId: Int, useFilter: Boolean, variantIds: String, productId: Int) {
        // Without a master-variant level the filter is null, so the lookup uses only the tenant
        // and product id.
        productRepository.getProductBySku(tenantId, if (useFilter) variantIds else null, productId)
            .onSuccess { _similarProductState.value = SimilarProductState.Success(VariantFlow(it)) }
            .onFailure { _similarProductState.value = SimilarProductState.Failure }
    }
}
