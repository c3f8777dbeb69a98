/*
 * Maps a server error block, taking success or status and message or detail as alternate JSON
 * keys, with non-null defaults.
 */
package com.fendavel.shop.core.baseclass.model

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(
    @SerializedName(value = "success", alternate = ["status"])
    val status: Boolean = false,
    @SerializedName(value = "message", alternate = ["detail"])
    val message: String = "",
    @SerializedName("code")
    val code: Int = 0
)
