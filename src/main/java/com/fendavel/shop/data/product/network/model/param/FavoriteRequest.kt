package com.fendavel.shop.data.product.network.model.param

import app.annotation.FieldAlias

/**
 * Both fields default to null, so a bare instance carries neither value.
 */
data class FavoriteRequest(
    @FieldAlias("product_id")
    val productId: Int? = null,
    @FieldAlias("is_favorite")
    val isFavorite: Boolean? = null,
)
