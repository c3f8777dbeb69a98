/*
 * Holds one category node decoded by Gson, with every field nullable; properties without
 * @SerializedName are matched to JSON keys spelled exactly like the property.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class CategoryNetworkModel(
    @SerializedName("forDiscount")
    val forDiscount: Boolean?,
    val isTwentyOne: Boolean?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    val titleVisible: Boolean?,
    val categoryName: String?,
    val categoryId: Int?,
    val categoryPosition: Int?,
    val categoryUrlImage: String?,
    val categoryActive: Boolean?,
    val isProductExist: Boolean?,
    val categoryChilds: List<CategoryNetworkModel>?,
    val targetingType: Int?,
    val isHidden: Boolean?,
    val destinationUrl: String?
)
