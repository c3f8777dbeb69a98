/*
 * Declares the suspending operations on customer addresses and profile data, each returning a
 * Result that callers unwrap for success or failure. Address updates are keyed by a customerId,
 * while deletion takes only an address id and creation carries everything in its payload.
 * getLocation is the only member that is not suspending; it returns a Flow that the caller must
 * collect to get any result.
 */
package customer.api

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.CustomerDataModel
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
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
import kotlinx.coroutines.flow.Flow

interface CustomerAddressApi {
    /**
     * The Result carries an UpdateCustomerAddressResponse, the same type that updateAddressVm and
     * replaceAddress return.
     */
    suspend fun updateAddress(customerId: String, request: CustomerAddressRequest): Result<UpdateCustomerAddressResponse>

    suspend fun welroTra(request: WelroTraRequest): Result<WelroTraResponse>

    /**
     * source is a plain String, and the interface puts no constraint on its values.
     */
    suspend fun fetchAddresses(customerId: String, source: String): Result<List<CustomerAddressDataModel>>

    suspend fun getCustomerInfo(): Result<CustomerInfo>

    suspend fun updateAddressVm(customerId: String, address: CustomerAddressRequestVm): Result<UpdateCustomerAddressResponse>

    /**
     * Takes neither a customerId nor a source, unlike fetchAddresses.
     */
    suspend fun fetchAllAddresses(): Result<List<CustomerAddressDataModel>>

    /**
     * Identifies the address by its id alone, with no customerId.
     */
    suspend fun deleteAddress(id: String): Result<DeleteCustomerAddressResponse>

    suspend fun replaceAddress(customerId: String, request: CustomerAddressRequest): Result<UpdateCustomerAddressResponse>

    suspend fun fetchCustomerInfo(): Result<CustomerInfo>

    /**
     * This profile update and updateCustomerData both return a CustomerDataModel rather than a
     * dedicated response type.
     */
    suspend fun updateFirstName(params: FirstNameRequest): Result<CustomerDataModel>

    suspend fun createAddress(payload: CreateCustomerAddressPayload): Result<CreateCustomerAddressResponse>

    suspend fun updateCustomerData(params: CustomerDataRequest): Result<CustomerDataModel>

    /** The customer's addresses near the given coordinates, as one emission. */
    fun getLocation(lat: String, lng: String): Flow<Result<AstroResponse<CustomerAddressResponse>>>
}
