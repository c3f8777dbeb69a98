package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0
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
    private val _state = o0<ProductsState>(ProductsState.ProductsLoading)

    val state: o0<ProductsState> = _state


    private val _summary = o0<GiftState>()
    val summary: o0<GiftState> = _summary

    private val _updates = o0<DetailMode>()
    val updates: o0<DetailMode> = _updates

    private val _products = o0<AddressLookupResult>()
    val products: o0<AddressLookupResult> = _products

    private val _promo = o0<AddToCartState>()
    val promo: o0<AddToCartState> = _promo

    /**
     * The DetailMode is passed through unchanged to _updates.
     */
    fun updateDeliveryEvent(scheduleModeChanged: DetailMode) {
        _updates.k(scheduleModeChanged)
    }

    /**
     * isMarked is stored as the send-as-gift toggle status in app preferences.
     */
    fun saveBooleanPreference(isMarked: Boolean) {
        appPreference.setSendAsGiftToggleStatus(isMarked)
    }
}
