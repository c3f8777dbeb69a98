/*
 * Holds saved and history addresses; when no historyAddress argument is given, it takes the
 * savedAddress argument.
 */
package com.fendavel.shop.data.customer.network.model.response

data class ListCustomerAddressV1Response(
	val savedAddress: List<AddressDataResponse>? = emptyList(),
	val historyAddress: List<AddressDataResponse>? = savedAddress,
)
