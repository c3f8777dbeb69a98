package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * favorites may be null as well as empty, so readers must handle both.
 */
data class FavoriteListNetworkModel(
    @b_2("favorites")
    val favorites: List<FavoritesItemNetworkModel>?
)
