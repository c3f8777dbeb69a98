/*
 * Parses a location JSON string into a VmLocationModel, builds an address update request for the
 * given customer from it, and sends that request through the view model's customer repository. The
 * outcome is written to stateLiveData: Empty on success, or Fail with a message when parsing
 * yields null or the update fails. As a suspend (CoroutineScope) -> Unit, an instance can be
 * passed straight to a coroutine builder such as launch, and the scope argument is not used.
 */
package app.home.viewmodel

import app.state.ResultState
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm
import com.fendavel.shop.feature.home.model.VmLocationModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope

internal class AddressLocationUpdateJob(
    private val locationJson: String,
    private val viewModel: HomeScreenViewModel,
    private val customerId: Int,
    private val customerInfo: CustomerInfo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val empty = ""
        // The naming policy maps underscore JSON keys onto camel-case fields, so a key
        // location_address fills locationAddress.
        val location = GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson(locationJson, VmLocationModel::class.java) as VmLocationModel?
        if (location == null) {
            // A null parse result ends the job here, before any request is built.
            viewModel.stateLiveData.value = ResultState.Fail("Failed to parse json string")
            return
        }

        // Only the address, coordinates, name and id come from the location. The name fills both
        // placeName and labelAddress, and every other field keeps the data model's default.
        val customerAddressModel = CustomerAddressDataModel(
            address = location.locationAddress,
            latitude = location.locationLatitude,
            longitude = location.locationLongitude,
            placeName = location.locationName,
            labelAddress = location.locationName,
            locationId = location.locationId.toInt(),
        )
        val customerIdStr = customerId.toString()
        // Without customer info, the name and phone are sent as empty strings.
        val name = customerInfo?.getFullName().orEmpty()
        val phone = customerInfo?.phoneNumber ?: empty
        val req = CustomerAddressRequestVm(
            fullName = name,
            phone = phone,
            address = customerAddressModel.address,
            latitude = customerAddressModel.latitude,
            longitude = customerAddressModel.longitude,
            subDistrict = customerAddressModel.subDistrict,
            district = customerAddressModel.district,
            city = customerAddressModel.city,
            province = customerAddressModel.province,
            zip = customerAddressModel.zip,
            labelAddress = customerAddressModel.labelAddress,
            shippingInstruction = customerAddressModel.shippingInstruction,
            description = customerAddressModel.description,
            placeName = customerAddressModel.placeName,
            locationId = customerAddressModel.locationId.toString(),
        )

        val result = viewModel.customerDataRepository.updateAddressVm(customerIdStr, req)
        if (result.isSuccess) {
            // The success value is not used, and Empty only signals that the update finished.
            result.getOrThrow()
            viewModel.stateLiveData.value = ResultState.Empty
        } else {
            viewModel.stateLiveData.value = ResultState.Fail(result.exceptionOrNull()?.message ?: empty)
        }
    }
}
