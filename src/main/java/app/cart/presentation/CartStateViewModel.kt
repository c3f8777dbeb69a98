/*
 * Holds the LiveData state for a cart gift flow: the product state, a gift summary, the delivery
 * detail mode, an address lookup result and an add-to-cart state. Each backing holder is also
 * exposed under a second public MutableLiveData name and under internal aliases, so every alias
 * writes to the same object. sendGift hands the work to GiftDescriptionSaver in viewModelScope,
 * and the gift toggle is saved to AppPreferences.
 */
package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import app.ui.model.AdditionalGiftProductModel
import app.config.RemoteConfig
import customer.api.CustomerAddressApi
import app.product.remote.ProductService2
import session.UserSession
import app.cart.domain.CartRepository
import app.prefs.AppPreferences

class CartStateViewModel(
    internal val userSession: UserSession,
    internal val productRepository: ProductService2,
    internal val cartRepository: CartRepository,
    internal val customerDataRepository: CustomerAddressApi,
    private val appPreference: AppPreferences,
    internal val remoteConfig: RemoteConfig,
) : ViewModel() {

    /**
     * Starts as ProductsLoading, so observers get a loading state before any result arrives.
     */
    private val _state = MutableLiveData<ProductsState>(ProductsState.ProductsLoading)

    /**
     * This is the same instance as _state, typed as mutable, so outside callers can also set
     * values on it.
     */
    val state: MutableLiveData<ProductsState> = _state


    private val _summary = MutableLiveData<GiftState>()
    val summary: MutableLiveData<GiftState> = _summary

    private val _updates = MutableLiveData<DetailMode>()
    val updates: MutableLiveData<DetailMode> = _updates

    private val _products = MutableLiveData<AddressLookupResult>()
    val products: MutableLiveData<AddressLookupResult> = _products

    private val _promo = MutableLiveData<AddToCartState>()
    val promo: MutableLiveData<AddToCartState> = _promo

    // The gift sheet's names for the same holders.
    internal val mutableState get() = _state
    internal val mutableSummary get() = _summary
    internal val mutableUpdate get() = _updates
    internal val mutableProducts get() = _products
    internal val mutablePromo get() = _promo
    val additionGiftProductState get() = _state
    val detailMode get() = _updates
    val customerCurrentAddress get() = _products

    /** Saves the gift's sender and message for the receiver's address, then puts the chosen gift products in the cart. */
    fun sendGift(addressId: Int, senderName: String, giftCard: String, products: List<AdditionalGiftProductModel>, sendAsGift: Boolean) {
        // Passes this view model itself to the saver, and save() runs inside the collection
        // launched in viewModelScope.
        viewModelScope.launchFlowCollection { GiftDescriptionSaver(this@CartStateViewModel, addressId, giftCard, senderName, products, sendAsGift).save() }
    }

    fun updateDeliveryEvent(scheduleModeChanged: DetailMode) {
        // Setting value directly must happen on the main thread, as LiveData requires.
        _updates.value = scheduleModeChanged
    }

    fun saveBooleanPreference(isMarked: Boolean) {
        // Only saves the toggle; no LiveData here is updated.
        appPreference.setSendAsGiftToggleStatus(isMarked)
    }
}
