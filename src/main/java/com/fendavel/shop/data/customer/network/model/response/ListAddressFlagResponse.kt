/*
 * Holds a list of address flags; it defaults to an empty list but may still be null.
 */
package com.fendavel.shop.data.customer.network.model.response

data class ListAddressFlagResponse(
	val data: List<AddressFlagResponse>? = emptyList(),
)
