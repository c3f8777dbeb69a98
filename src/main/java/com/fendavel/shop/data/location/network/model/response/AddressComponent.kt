/*
 * Holds one part of a geocoded address: its long and short names and its type tags.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class AddressComponent(
  @SerializedName("longName")
  val longName: String = "",
  @SerializedName("shortName")
  val shortName: String = "",
  @SerializedName("types")
  val types: List<String> = listOf()
)
