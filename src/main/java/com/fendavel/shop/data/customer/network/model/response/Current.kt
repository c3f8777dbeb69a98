/*
 * Represents the signed-in user as returned by the server, and SerializedName maps its snake_case
 * JSON keys to camelCase properties. The defaults describe an absent user: id -1, empty strings,
 * false flags and no authorities.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.google.gson.annotations.SerializedName

data class Current(
    val id: Int = -1,
    val email: String = "",
    @SerializedName("phone_number")
    val phoneNumber: String = "",
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("referral_code")
    val referralCode: String = "",
    val authorities: List<CurrentUserAuthoritiesResponse> = emptyList(),
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("address_exist")
    val addressExist: Boolean = false,
    @SerializedName("is_new_buyer")
    val isNewBuyer: Boolean = false,
    @SerializedName("is_twenty_one")
    val isTwentyOne: Boolean = false,
    @SerializedName("is_fraud")
    val isFraud: Boolean = false,
)
