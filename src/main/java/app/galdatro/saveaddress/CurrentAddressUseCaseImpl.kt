/*
 * Loads the customer's address list, optionally near the device's current location, and makes the
 * first returned address the session's current address. The location lookup feeds coordinates into
 * the API call. The first result is saved to the session. The SLA shipping preferences are
 * rewritten only when that address differs from the selected one.
 */
package app.galdatro.saveaddress

import android.annotation.SuppressLint
import customer.address.AddressListSource
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.toCustomerAddress
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import session.UserSession

class CurrentAddressUseCaseImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val customerDataRepository: CustomerAddressApi,
    private val userSession: UserSession,
    private val appPreference: AppPreferences
) : AddressListSource {

    @SuppressLint("MissingPermission")
    override suspend fun fetchAddresses(useCurrentLocation: Boolean): Result<List<CustomerAddressDataModel>> = withContext(ioDispatcher) {
        // Coordinates stay 0.0 when location is not requested or the provider returns no location.
        var latitude = 0.0
        var longitude = 0.0
        if (useCurrentLocation) {
            val cancellationSource = CancellationTokenSource()
            // Passing the source to await lets the location request be cancelled if this coroutine
            // is cancelled.
            val location = fusedLocationProviderClient.getCurrentLocation(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                cancellationSource.token
            ).await(cancellationSource)
            latitude = location?.latitude ?: 0.0
            longitude = location?.longitude ?: 0.0
        }
        val addressesDeferred = async {
            customerDataRepository.fetchAddresses(latitude.toString(), longitude.toString())
        }
        val addressesResult = addressesDeferred.await()
        // A failure that carries no exception is still reported, with a generic empty-message
        // Exception.
        if (addressesResult.isFailure) {
            return@withContext Result.failure(
                addressesResult.exceptionOrNull() ?: Exception("")
            )
        }
        val addresses = addressesResult.getOrDefault(emptyList())
        val firstAddress = addresses.firstOrNull()
        if (firstAddress == null) {
            // the customer doesn't have any address
            return@withContext Result.success(addresses)
        }
        // the customer has an address, set the first to be the current address customer
        userSession.saveCustomerAddress(firstAddress.toCustomerAddress())
        // The selected address is read back right after saving, and its locationId is compared
        // with the first address's.
        val savedAddress = userSession.getSelectedAddress()
        val firstAddressId = firstAddress.locationId
        val savedAddressId = savedAddress?.locationId

        // The minimum duration and SLA id from the first address are stored only when there is no
        // selected address or its locationId differs, so an unchanged address keeps the existing
        // values.
        if (savedAddress == null || firstAddressId != savedAddressId) {
            val minimumDuration = firstAddress.serviceLevel.slaMinDuration
            val slaCostInstantId = firstAddress.serviceLevel.slaId
            appPreference.setMinimumDurationShippingCost(minimumDuration)
            appPreference.setSlaCostInstantId(slaCostInstantId)
        }
        return@withContext Result.success(addresses)
    }
}
