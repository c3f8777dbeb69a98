/*
 * Wraps customer and address calls to CustomerDataService in runCatching, so network or mapping
 * exceptions reach callers as a failed Result instead of being thrown. Most methods pass their
 * arguments straight through to the service. Some convert the response with CustomerMapper or with
 * the toCustomerInfo and toCustomerAddressDataModel extensions. The customer id for the info fetch
 * comes from ShieldRepository, and AppPreferences is written before an address replacement.
 */
package customer.repository

import app.prefs.AppPreferences
import shield.ShieldRepository
import customer.api.CustomerAddressApi
import customer.mapper.CustomerAddressListMapper
import customer.mapper.CustomerMapper
import customer.mapper.TotalPointMapper
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.CustomerDataModel
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import com.fendavel.shop.data.customer.network.model.request.AgeConfirmationRequest
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm
import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import com.fendavel.shop.data.customer.network.model.request.FirstNameRequest
import com.fendavel.shop.data.customer.network.model.response.WelroTraResponse
import com.fendavel.shop.data.customer.network.model.response.CreateCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.DeleteCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.UpdateCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.toCustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.response.toCustomerInfo
import com.fendavel.shop.data.customer.network.service.CustomerDataService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CustomerDataRepositoryImpl(
    private val shieldRepository: ShieldRepository,
    private val customerDataService: CustomerDataService,
    totalPointMapper: TotalPointMapper,
    private val customerMapper: CustomerMapper,
    customerAddressMapper: CustomerAddressListMapper,
    private val preference: AppPreferences
) : CustomerAddressApi {

    /**
     * Delegates to fetchCustomerInfo, so both entry points share the same id lookup, request and
     * failure behaviour.
     */
    override suspend fun getCustomerInfo(): Result<CustomerInfo> = fetchCustomerInfo()

    override suspend fun fetchCustomerInfo(): Result<CustomerInfo> = runCatching {
        // a failed id lookup falls back to an empty id
        val customerId = shieldRepository.getCustomerId().getOrDefault("")
        // The request is still sent when the id fell back to empty; any exception from the service
        // or from toCustomerInfo becomes Result.failure.
        customerDataService.fetchCustomerModel(customerId).toCustomerInfo()
    }

    override suspend fun updateAddress(
        customerId: String,
        customerAddressRequest: CustomerAddressRequest,
    ): Result<UpdateCustomerAddressResponse> = runCatching {
        // Calls addNewAddress with the given customer id and request and returns the service's
        // UpdateCustomerAddressResponse unchanged.
        customerDataService.addNewAddress(customerId, customerAddressRequest)
    }

    override suspend fun fetchAddresses(
        clientId: String,
        locations: String
    ): Result<List<CustomerAddressDataModel>> = runCatching {
        // Only a thrown exception yields a failure; a response whose data or addressData is null
        // gives Result.success(emptyList()).
        customerDataService
            .getAddressV2WithCoordinateParams(clientId, locations)
            .data
            ?.addressData
            ?.map { it.toCustomerAddressDataModel() }
            ?: emptyList()
    }

    override suspend fun updateFirstName(
        firstNameRequest: FirstNameRequest
    ): Result<CustomerDataModel> = runCatching {
        // The service response is converted by customerMapper inside runCatching, so a mapping
        // exception also comes back as a failure.
        customerMapper.toCustomerDataModel(customerDataService.submitFirstName(firstNameRequest))
    }

    override suspend fun createAddress(addressPayload: CreateCustomerAddressPayload): Result<CreateCustomerAddressResponse> {
        // Returns the service response unchanged; only exceptions are converted.
        return runCatching { customerDataService.addInitialAddress(addressPayload) }
    }

    override suspend fun updateCustomerData(
        customerDataRequest: CustomerDataRequest,
    ): Result<CustomerDataModel> {
        return runCatching {
            // Same pattern as updateFirstName: a service call followed by customerMapper
            // conversion, with both steps covered by runCatching.
            customerMapper.toCustomerDataModel(
                customerDataService
                    .updateCustomerData(customerDataRequest)
            )
        }
    }

    /**
     * Has no override, so callers reach it only through this concrete type. It always sends
     * AgeConfirmationRequest(true) and maps the reply with toCustomerInfo.
     */
    suspend fun updateCustomerAge(): Result<CustomerInfo> {
        return runCatching {
            customerDataService
                .updateCustomerAge(
                    request = AgeConfirmationRequest(true)
                ).toCustomerInfo()
        }
    }

    override suspend fun updateAddressVm(
        addressId: String,
        customerVlmObject: CustomerAddressRequestVm
    ): Result<UpdateCustomerAddressResponse> {
        return runCatching {
            // Forwards addressId and the request object unchanged to setAddressToVmLocation.
            customerDataService.setAddressToVmLocation(addressId, customerVlmObject)
        }
    }

    override suspend fun fetchAllAddresses(): Result<List<CustomerAddressDataModel>> =
        runCatching {
            // The query arguments are fixed, so callers cannot change them. As in fetchAddresses,
            // null data or addressData maps to an empty list.
            customerDataService.fetchCustomerAddressHistoryV2(
                "history",
                20, 0
            ).data?.addressData?.map {
                it.toCustomerAddressDataModel()
            } ?: emptyList()
        }

    override suspend fun deleteAddress(
        addId: String
    ): Result<DeleteCustomerAddressResponse> {
        return runCatching {
            // Forwards the id unchanged; the delete response is returned as is.
            customerDataService.deleteCustomerAddress(addId)
        }
    }

    override suspend fun replaceAddress(
        addId: String,
        customerAddressRequest: CustomerAddressRequest
    ): Result<UpdateCustomerAddressResponse> {
        return runCatching {
            // The preference is marked before the update request. It stays marked even if
            // updateCustomerAddress then throws, and if marking throws, the update request is
            // never sent.
            preference.markWelroTraEnabled()
            customerDataService.updateCustomerAddress(
                addId, customerAddressRequest
            )
        }
    }

    override suspend fun welroTra(
        welroTraRequest: WelroTraRequest
    ): Result<WelroTraResponse> {
        return runCatching {
            // Forwards the request unchanged and returns the service response.
            customerDataService.checkWelroTra(welroTraRequest)
        }
    }

    /**
     * The function is not suspend, so the request starts only when the flow is collected. It runs
     * again on each collection and emits exactly one Result, success or failure, before the flow
     * completes.
     */
    override fun getLocation(lat: String, lng: String): Flow<Result<AstroResponse<CustomerAddressResponse>>> = flow {
        emit(runCatching { customerDataService.getAddressWithCoordinateParams(lat, lng) })
    }
}
