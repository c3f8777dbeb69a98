/*
 * Carries the message returned by the address PUT calls.
 */
package com.fendavel.shop.data.customer.network.model.response

data class UpdateCustomerAddressResponse(
    private var message: String
)
