package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias

/**
 * Both fields default to null, so check imageUrl before loading.
 */
data class ProductImage(
    @FieldAlias("image_id")
    val imageId: Int? = null,
    @FieldAlias("image_url")
    val imageUrl: String? = null
)
