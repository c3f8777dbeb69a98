/*
 * Error payload with a numeric code, message and status flag, each defaulted when absent.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class Error(
  @SerializedName("code")
  val code: Int = 0,
  @SerializedName("message")
  val message: String = "",
  @SerializedName("status")
  val status: Boolean = false
)
