/*
 * Loads the loyalty products shown in the cart and keeps them in one of two LiveData slots,
 * general or special, picked by a boolean flag at each call. fetchLoyaltyItems reads the virtual
 * hub, requests the loyalty items with retries, fills in cart quantities from the caller's Loyalty
 * lists, then passes the state through computeRedeemability before pushLoyaltyState publishes it.
 * updateCoin and updateSpecialPrices rework the state already published and go through the same
 * two steps. The tracking functions only build analytics payloads and hand them to the caller's
 * onTrack callback.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.Loyalty
import app.cart.model.LoyaltyItemUiModel
import app.config.RemoteConfig
import app.routing.launchFlowCollection
import app.dispatchers.BaseDispatchers
import logging.ErrorLogger
import app.loyalty3.LoyaltyRepository
import app.prefs.AppPreferences
import session.UserSession
import app.shop.mapper.ModelMappers
import extensions.toIntOrZero
import com.fendavel.shop.data.loyalty.model.ProductModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoyaltyCartViewModel(
    private val remoteConfig: RemoteConfig,
    private val userSession: UserSession,
    private val baseDispatcher: BaseDispatchers,
    private val loyaltyRepository: LoyaltyRepository,
    internal val appPreference: AppPreferences
) : ViewModel() {
    /**
     * Holds the state when the flag is false, while _special holds it when the flag is true; every
     * writer picks the slot with that same if/else.
     */
    private val _general = MutableLiveData(LoyaltyProductState())
    val generalState: LiveData<LoyaltyProductState> = _general

    private val _special = MutableLiveData(LoyaltyProductState())
    val specialState: LiveData<LoyaltyProductState> = _special

    internal val showCartSection = MutableLiveData(true)
    val showCartSectionLive: LiveData<Boolean> = showCartSection

    private val _requestLoyalty = MutableLiveData(false)
    val requestLoyaltyLive: LiveData<Boolean> = _requestLoyalty

    internal val isVirtualHubEnabled = MutableLiveData(true)
    val isVirtualHubLive: LiveData<Boolean> = isVirtualHubEnabled

    private val _customerCoins = MutableLiveData(0)
    val customerCoinsLive: LiveData<Int> = _customerCoins

    /**
     * Reads remote config and preferences only once, at construction; after that,
     * requestLoyaltyLive changes only through updateRequestLoyalty.
     */
    init {
        val isRequest = remoteConfig.isEnabled("rc_buyer_show_loyalty_in_cart")
        val showSection = appPreference.shouldShowLoyaltyCartTooltip()
        showCartSection.value = showSection
        _requestLoyalty.value = isRequest
        isVirtualHubEnabled.value = appPreference.shouldShowLoyaltyComponentInCart()
    }

    /**
     * With super navigation on, the megahub id of the selected address is used, otherwise its
     * location id; a missing address or id still goes through toIntOrZero before it is returned.
     */
    private fun resolveAddressId(viewModel: LoyaltyCartViewModel): Int {
        val isSuperNavigation = viewModel.appPreference.isSuperNavigation()
        val selectedAddress = viewModel.userSession.getSelectedAddress()
        val addressId = if (isSuperNavigation) {
            selectedAddress?.locationMegahubId
        } else {
            selectedAddress?.locationId
        }
        return addressId.toIntOrZero()
    }

    fun fetchLoyaltyItems(general: List<Loyalty>, special: List<Loyalty>, isVirtualHub: Boolean) {
        // When the remote flag is off, nothing is requested and neither state slot changes.
        if (!remoteConfig.isEnabled("rc_buyer_show_loyalty_in_cart")) return

        viewModelScope.launch(baseDispatcher.io) {
            val hubResult = loyaltyRepository.fetchVirtualHub()
            // A failed virtual-hub fetch ends the load: the state already shown is refreshed, the
            // error is logged, and the loyalty request is never made.
            if (hubResult.isFailure) {
                updateSpecialPrices(general, special, isVirtualHub)
                ErrorLogger.logError(hubResult.exceptionOrNull())
                return@launch
            }
            // The virtual hub id comes from the successful hub response and is passed unchanged to
            // every loyalty request below, including the retries.
            val vh = hubResult.getOrNull()?.data?.virtualHub.toIntOrZero()

            // The caller's isVirtualHub flag is sent as isSuperNavigation and also picks the state
            // slot, so the request and the slot always match.
            var loyaltyResult = loyaltyRepository.fetchLoyaltyInCart(
                addressId = resolveAddressId(this@LoyaltyCartViewModel),
                virtualHub = vh,
                isSuperNavigation = isVirtualHub,
                sourceScreen = "cart"
            )

            // Retry up to three more times, 400 ms apart, while the request fails
            repeat(3) {
                // return@repeat only skips the rest of this pass, so once a call succeeds the
                // later passes send no request. If the first call fails and the second succeeds,
                // two requests are made; the most is four, with 1200 ms of waiting.
                if (loyaltyResult.isSuccess) return@repeat
                delay(400L)
                loyaltyResult = loyaltyRepository.fetchLoyaltyInCart(
                    addressId = resolveAddressId(this@LoyaltyCartViewModel),
                    virtualHub = vh,
                    isSuperNavigation = isVirtualHub,
                    sourceScreen = "cart"
                )
            }

            if (loyaltyResult.isSuccess) {
                val model = loyaltyResult.getOrThrow()
                // Both lists are mapped with the caller's cart quantities before statuses are set,
                // so each item's status is worked out on its final data.
                val state = LoyaltyProductState(
                    false,
                    false,
                    "",
                    LoyaltyProductState.LoyaltyUiContent(
                        recommendation = toLoyaltyItems(model.recommendation, general, special),
                        entries = toLoyaltyItems(model.entries, general, special),
                        tickerMessage = model.tickerMessage,
                        titleMessage = model.titleMessage
                    )
                )
                // Statuses are set after mapping, because toLoyaltyItems leaves status as the
                // product mapper returns it.
                val computed = computeRedeemability(state)
                pushLoyaltyState(computed, isVirtualHub)
            } else {
                // Once every retry has failed, the state already shown is kept and only its
                // quantities and statuses are refreshed, instead of being cleared.
                updateSpecialPrices(general, special, isVirtualHub)
                ErrorLogger.logError(loyaltyResult.exceptionOrNull())
            }
        }
    }

    private fun pushLoyaltyState(state: LoyaltyProductState, isSuperNavigation: Boolean) {
        // Launched with no dispatcher, so it runs on the main dispatcher of viewModelScope, where
        // LiveData.value may be set, even when called from the io coroutine above.
        viewModelScope.launch {
            if (isSuperNavigation) _special.value = state else _general.value = state
        }
    }

    /**
     * The coin count is stored before computeRedeemability runs, because statusFor reads
     * _customerCoins; if the order were reversed, statuses would use the old balance.
     */
    fun updateCoin(coin: Int) {
        launchFlowCollection(viewModelScope) {
            val isSuperNavigation = appPreference.isSuperNavigation()
            _customerCoins.value = coin
            // The slot comes from the super navigation preference, not from a parameter; an empty
            // slot is recomputed from a default LoyaltyProductState.
            val current = if (isSuperNavigation) _special.value else _general.value
            pushLoyaltyState(computeRedeemability(current ?: LoyaltyProductState()), isSuperNavigation)
        }
    }

    fun updateSpecialPrices(generals: List<Loyalty>, specials: List<Loyalty>, isVirtualHub: Boolean) {
        val state = if (isVirtualHub) _special.value else _general.value
        // If the chosen slot holds no value, nothing is published.
        state?.let { current ->
            val content = current.content
            // Drop recommendations that appear in both the general and the special list
            val recommendation = content.recommendation.filterNot { reco ->
                generals.any { it.productId == reco.productId } &&
                        specials.any { it.productId == reco.productId }
            }
            // Entries at location 321 take their quantity from the special list
            val entries = content.entries.map { entry ->
                val list = if (entry.productLocationId == 321) specials else generals
                // An entry with no matching product gets the result of toIntOrZero on a null
                // quantity.
                val match = list.firstOrNull { it.productId == entry.productId }
                entry.copy(cartQuantity = match?.productQuantity.toIntOrZero())
            }
            val updated = current.copy(
                content = content.copy(recommendation = recommendation, entries = entries)
            )
            // Statuses are recomputed because the updated items come from copies that may have
            // changed.
            pushLoyaltyState(computeRedeemability(updated), isVirtualHub)
        }
    }

    /**
     * Only updates the flag observed through requestLoyaltyLive; no fetch starts here.
     */
    fun updateRequestLoyalty(isVirtualHub: Boolean) {
        launchFlowCollection(viewModelScope) {
            _requestLoyalty.value = isVirtualHub
        }
    }

    fun computeRedeemability(state: LoyaltyProductState): LoyaltyProductState {
        val content = state.content
        // The fraud check comes first and overrides coins, so a flagged customer gets
        // NON_REDEEMABLE whatever the balance.
        fun statusFor(item: LoyaltyItemUiModel): String {
            if (userSession.getCustomerInfo()?.isFraud == true) {
                return "NON_REDEEMABLE"
            }
            // With 500 coins, an item costing 300 leaves 200 and is REDEEMABLE, an item costing
            // 500 leaves 0 and is still REDEEMABLE, and one costing 600 leaves -100 and is
            // INSUFFICIENT_COINS.
            val coin = _customerCoins.value.toIntOrZero() - item.coinInfo.toIntOrZero()
            return if (coin >= 0) "REDEEMABLE" else "INSUFFICIENT_COINS"
        }

        // Customer info is read again for each item in both lists.
        val recommendation = content.recommendation.map { it.copy(status = statusFor(it)) }
        val entries = content.entries.map { it.copy(status = statusFor(it)) }

        val updatedContent = content.copy(recommendation = recommendation, entries = entries)
        return state.copy(content = updatedContent)
    }

    /**
     * Converts response products into UI items and looks up each one's cart quantity in the
     * special list when ModelMappers.isVirtualHub holds for it, otherwise in the general list.
     * find takes the first product id match, so later duplicates in a list are ignored.
     */
    private fun toLoyaltyItems(
        items: List<ProductModel>,
        general: List<Loyalty>,
        special: List<Loyalty>
    ): List<LoyaltyItemUiModel> {
        return items.map { item ->
            val list = if (ModelMappers.isVirtualHub(item)) special else general
            val match = list.find { it.productId == item.productId }
            val product = ModelMappers.toProductListItem(item)
            product.copy(cartQuantity = match?.productQuantity.toIntOrZero())
        }
    }

        /**
         * The virtual hub check wins over the id check: a virtual hub product with id 0 is still
         * tagged "virtual hub". The given quantity is sent as a string.
         */
        fun trackAddToCartLoyalty(
            product: ProductModel,
            customerCoin: Int,
            quantity: Int,
            onTrack: (itemListProperties: Array<Pair<String, Any>>, commonPropertyModel: CommonPropertyModel, items: Array<HashMap<String, Any>>) -> Unit
        ) {
            val loyaltyType = when {
                ModelMappers.isVirtualHub(product) -> "virtual hub"
                product.id == 0 -> "personal"
                else -> "regular"
            }
            val itemListProperties = arrayOf<Pair<String, Any>>(
                "item_list" to "/cart - product list - loyalty product - $loyaltyType",
                "customerCoin" to customerCoin.toString(),
                "cartId" to ""
            )

            val commonProperties = CommonPropertyModel(
                navigationCode = "cart",
                src = "click add to cart on product card - loyalty product - " + loyaltyType,
                productId = product.productId.toString()
            )

            val items = hashMapOf<String, Any>(
                "item_name" to product.name,
                "item_id" to product.productId.toString(),
                "price" to "",
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "quantity" to quantity.toString()
            )
            onTrack(itemListProperties, commonProperties, arrayOf(items))
        }

        /**
         * Builds the same payload as trackAddToCartLoyalty, except that quantity is always the Int
         * 1, not a string.
         */
        fun trackAddToCartLoyaltyDefault(
            product: ProductModel,
            customerCoin: Int,
            onTrack: (itemListProperties: Array<Pair<String, Any>>, commonPropertyModel: CommonPropertyModel, items: Array<HashMap<String, Any>>) -> Unit
        ) {
            val loyaltyType = when {
                ModelMappers.isVirtualHub(product) -> "virtual hub"
                product.id == 0 -> "personal"
                else -> "regular"
            }
            val itemListProperties = arrayOf<Pair<String, Any>>(
                "item_list" to "/cart - product list - loyalty product - $loyaltyType",
                "customerCoin" to customerCoin.toString(),
                "cartId" to ""
            )

            val commonProperties = CommonPropertyModel(
                navigationCode = "cart",
                src = "click add to cart on product card - loyalty product - " + loyaltyType,
                productId = product.productId.toString()
            )

            val items = hashMapOf<String, Any>(
                "item_name" to product.name,
                "item_id" to product.productId.toString(),
                "price" to "",
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "quantity" to 1
            )
            onTrack(itemListProperties, commonProperties, arrayOf(items))
        }

    companion object {
        /**
         * Declared in the companion, so it can be called without a view model instance. It takes
         * the type from the UI model instead of working it out from the product.
         */
        fun trackViewLoyaltyProduct(
            product: LoyaltyItemUiModel,
            customerCoin: Int,
            itemIndex: Int,
            onTrack: (itemListProperties: Array<Pair<String, Any>>, commonPropertyModel: CommonPropertyModel, items: Array<HashMap<String, Any>>) -> Unit
        ) {
            val itemListProperties = arrayOf<Pair<String, Any>>(
                "item_list" to "/cart - product list - loyalty product - ${product.loyaltyType}",
                "customerCoin" to customerCoin.toString(),
            )

            val commonProperties = CommonPropertyModel(
                navigationCode = "cart",
                src = "view product card - loyalty product - " + product.loyaltyType + " - " + (if (product.status == "REDEEMABLE") "eligible" else "non-eligible"),
                productId = product.productId.toString()
            )

            // item_list_id is one-based, so itemIndex 0 is sent as "1". Unlike the add-to-cart
            // payloads, this one has no cartId entry.
            val items = hashMapOf<String, Any>(
                "item_name" to product.productName,
                "item_id" to product.productId.toString(),
                "price" to "",
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to (itemIndex + 1).toString(),
                "quantity" to product.productStock,
            )
            onTrack(itemListProperties, commonProperties, arrayOf(items))
        }
    }
}
