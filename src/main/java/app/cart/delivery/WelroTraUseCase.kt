/*
 * Gets the device's current high-accuracy location, fetches saved addresses for it, then sends a
 * request with that location as origin and the first saved address as destination. The result is
 * whether the response status is true. Each async block is awaited at once, so the steps run one
 * after another, and a failed repository result stops the chain and is returned as a failure.
 */
package app.cart.delivery

import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import customer.api.CustomerAddressApi
import kotlin.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import usecase.BaseUseCase

class WelroTraUseCase(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val customerDataRepository: CustomerAddressApi
) : BaseUseCase<Result<Boolean>>() {

    override suspend fun executeOnBackground(): Result<Boolean> = coroutineScope {

        // The same token source goes to the location request and to await, so cancelling the
        // coroutine also cancels the pending location request.
        val cancellationTokenSource = CancellationTokenSource()
        val location = fusedLocationProviderClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .await(cancellationTokenSource)

        //get saved address list
        val saved = async {
            // If there is no location, toString on the null coordinates sends the text "null" for
            // both values.
            customerDataRepository.fetchAddresses(
                location?.latitude.toString(),
                location?.longitude.toString()
            )
        }.await()

        if (saved.isFailure) return@coroutineScope Result.failure(
            saved.exceptionOrNull() ?: Exception("")
        )

        val savedList = saved.getOrNull()
            ?: return@coroutineScope Result.failure(Exception(""))

        // If the list is empty, the destination latitude and longitude are sent as empty strings.
        val address = savedList.firstOrNull()

        val result = async {
            customerDataRepository.welroTra(
                WelroTraRequest(
                    originLatitude = location?.latitude.toString(),
                    originLongitude = location?.longitude.toString(),
                    destinationLatitude = address?.latitude ?: "",
                    destinationLongitude = address?.longitude ?: ""
                )
            )
        }.await()

        if (result.isFailure) return@coroutineScope Result.failure(
            result.exceptionOrNull() ?: Exception("")
        )

        val data = result.getOrNull()
        // A missing body or status gives success with false, not a failure.
        return@coroutineScope Result.success(data?.data?.status == true)
    }
}
