/*
 * Holds the address screen's observable state for a ViewModel and keeps its injected sources,
 * session and preferences as public properties. Each state field starts from a fixed value:
 * isLoading false, addressState Empty, screen effect none, clear state cleared and precision idle.
 */
package app.cart.presentation

import session.UserSession
import app.cart.domain.CartRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.delivery.WelroTraUseCase
import app.prefs.AppPreferences
import customer.address.AddressListSource
import customer.api.CustomerAddressApi
import location.service.LocationApi

class AddressViewModel(
    // Dependencies
    val currentAddressUseCase: AddressListSource,
    val locationRepository: LocationApi,
    val customerDataRepository: CustomerAddressApi,
    val welroTraUseCase: WelroTraUseCase,
    val cartRepository: CartRepository,
    val userSession: UserSession,
    val preference: AppPreferences
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    /**
     * Writable only from inside the module; getAddressState hands out this same object, typed as
     * read-only LiveData.
     */
    internal val addressState = MutableLiveData<AddressState>(AddressState.Empty)

    fun getAddressState(): LiveData<AddressState> = addressState

    private val screenEffect = MutableLiveData<ScreenEffect>(ScreenEffect.ScreenEffectNone)
    val clearState = MutableLiveData<ClearState>(ClearState.ClearedState)
    private val viewState = MutableLiveData<PrecisionResult>(PrecisionResult.PrecisionIdle)
}
