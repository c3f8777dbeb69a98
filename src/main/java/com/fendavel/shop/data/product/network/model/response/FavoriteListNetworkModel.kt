/*
 * Top-level favorites reply, where favorites stays null if the list is absent.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class FavoriteListNetworkModel(
    @SerializedName("favorites")
    val favorites: List<FavoritesItemNetworkModel>?
)
