/*
 * Holds the top-up order price figures Gson reads from snake_case JSON keys; a missing key leaves
 * its field null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculatePriceResponse(
  @SerializedName("price_final")
  val priceFinal: Int? = null,
  @SerializedName("price_normal")
  val priceNormal: Int? = null,
  @SerializedName("discount")
  val discount: Int? = null
)
