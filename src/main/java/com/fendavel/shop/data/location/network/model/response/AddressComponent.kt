package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * Each field has a default, so missing keys decode to empty strings and an empty list.
 */
data class AddressComponent(
  @FieldAlias("longName")
  val longName: String = "",
  @FieldAlias("shortName")
  val shortName: String = "",
  @FieldAlias("types")
  val types: List<String> = listOf()
)
