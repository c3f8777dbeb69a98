/*
 * Nullable id, name and address, defaulting to 0 and empty strings.
 */
package com.fendavel.shop.data.location.network.model.response

data class LocationInstructionNetworkModel(
  val id: Int? = 0,
  val name: String? = "",
  val address: String? = ""
)
