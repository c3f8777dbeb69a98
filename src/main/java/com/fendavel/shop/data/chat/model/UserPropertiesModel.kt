package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are required, and none has a default or accepts null.
 */
data class UserPropertiesModel(
    @b_2("email")
    val email: String,
    @b_2("newBuyer")
    val newBuyer: Boolean,
    @b_2("isFraud")
    val isFraud: Boolean
) {
    companion object
}
