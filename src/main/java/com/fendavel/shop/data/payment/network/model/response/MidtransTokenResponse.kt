/*
 * Holds a Midtrans token reply; fields are nullable but default to empty, and only the two status
 * fields map snake_case keys.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class MidtransTokenResponse(
    val hash: String? = "",
    @SerializedName(value = "status_code")
    val statusCode: String? = "",
    @SerializedName(value = "status_message")
    val statusMessage: String? = "",
    val tokenId: String? = "",
)
