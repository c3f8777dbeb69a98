/*
 * Image id and URL, both nullable and defaulting to null.
 */
package com.fendavel.shop.data.product.model

data class ProductImage(
  val imageId: Int? = null,
  val imageUrl: String? = null
)
