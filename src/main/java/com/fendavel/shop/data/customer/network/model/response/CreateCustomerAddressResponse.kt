package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.core.network.model.CustomerAddress
import com.google.gson.annotations.SerializedName

/** Answer to adding an address: like the update and delete answers, it carries a message. */
data class CreateCustomerAddressResponse(
    val message: String? = null,
    /** The address as saved. */
    @SerializedName("data") val customerAddress: CustomerAddress = CustomerAddress()
)
