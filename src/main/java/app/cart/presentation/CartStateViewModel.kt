package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
     * _state is the only holder constructed with an initial value, ProductsLoading.
     */
    private val _state = MutableLiveData<ProductsState>(ProductsState.ProductsLoading)

    val state: MutableLiveData<ProductsState> = _state


    private val _summary = MutableLiveData<GiftState>()
    val summary: MutableLiveData<GiftState> = _summary

    private val _updates = MutableLiveData<DetailMode>()
    val updates: MutableLiveData<DetailMode> = _updates

    private val _products = MutableLiveData<AddressLookupResult>()
    val products: MutableLiveData<AddressLookupResult> = _products

    private val _promo = MutableLiveData<AddToCartState>()
    val promo: MutableLiveData<AddToCartState> = _promo

    /**
     * The DetailMode is passed through unchanged to _updates.
     */
    fun updateDeliveryEvent(scheduleModeChanged: DetailMode) {
        _updates.value = scheduleModeChanged
    }

    /**
     * isMarked is stored as the send-as-gift toggle status in app preferences.
     */
    fun saveBooleanPreference(isMarked: Boolean) {
        appPreference.setSendAsGiftToggleStatus(isMarked)
    }
}
