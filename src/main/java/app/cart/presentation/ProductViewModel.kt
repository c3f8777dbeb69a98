/*
 * Holds the delivery repository used by the delivery-type fetch, the LiveData that fetch fills,
 * and a preference-backed navigation flag.
 */
package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import delivery.DeliveryRepository
import app.prefs.AppPreferences

class ProductViewModel(
    val deliveryRepository: DeliveryRepository,
    private val appPreference: AppPreferences,
) : ViewModel() {

    val deliveryTypes = MutableLiveData<DeliveryTypeState>()

    fun isPreferenceEnabled(): Boolean = appPreference.isSuperNavigation()

}
