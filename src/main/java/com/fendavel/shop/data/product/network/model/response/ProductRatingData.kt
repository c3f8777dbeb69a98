/*
 * One rated product from a response; every field is nullable, and the score and review text each
 * sit in their own wrapper type.
 */
package com.fendavel.shop.data.product.network.model.response

data class ProductRatingData(
    val createdAt: Long? = null,
    val id: Int? = null,
    val productSubtitle: String? = null,
    val productImage: ProductImageData? = null,
    val isEditable: Boolean? = null,
    val attributes: RatingAttributesData? = null,
    val productId: Int? = null,
    val productTitle: String? = null,
    val rating: RatingData? = null,
)
