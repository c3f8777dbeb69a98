/*
 * Wraps an optional first name, which Gson serializes under the key first_name.
 */
package com.fendavel.shop.data.customer.network.model.request

import com.google.gson.annotations.SerializedName

data class FirstNameRequest(
    @SerializedName("first_name")
    val firstName: String? = null,
)
