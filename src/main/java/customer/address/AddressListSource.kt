/*
 * Suspending contract for loading the customer's address list, with a forceRefresh flag.
 */
package customer.address

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

interface AddressListSource {
    suspend fun fetchAddresses(forceRefresh: Boolean): Result<List<CustomerAddressDataModel>>
}
