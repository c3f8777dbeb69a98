package com.fendavel.shop.data.customer.network.model.response

/** Answer to adding an address: like the update and delete answers, it carries a message. */
data class CreateCustomerAddressResponse(
    val message: String? = null
)
