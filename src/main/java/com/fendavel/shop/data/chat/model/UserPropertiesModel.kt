/*
 * User traits sent when a chat starts; each SerializedName key matches its Kotlin property name.
 */
package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName

data class UserPropertiesModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("newBuyer")
    val newBuyer: Boolean,
    @SerializedName("isFraud")
    val isFraud: Boolean
) {
    companion object
}
