/*
 * Wraps an optional list of address entries, defaulting to empty.
 */
package com.fendavel.shop.data.customer.network.model.response

data class CustomerAddressV2Response(
    val addressData: List<AddressDataResponse>? = emptyList()
)
