/*
 * Carries an error's numeric code, message and boolean status, each optional and null unless the
 * JSON supplies it.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
