package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * A missing code decodes as 0, and a missing status decodes as false.
 */
data class Error(
  @FieldAlias("code")
  val code: Int = 0,
  @FieldAlias("message")
  val message: String = "",
  @FieldAlias("status")
  val status: Boolean = false
)
