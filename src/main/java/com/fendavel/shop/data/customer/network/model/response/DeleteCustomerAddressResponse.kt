/*
 * Holds one non-null, mutable message string and nothing else.
 */
package com.fendavel.shop.data.customer.network.model.response

data class DeleteCustomerAddressResponse(
    var message: String
)
