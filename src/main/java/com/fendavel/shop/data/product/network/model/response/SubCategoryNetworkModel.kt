/*
 * Holds one category node that Gson fills from snake_case JSON keys, and each node can contain
 * child nodes of the same type, so one object can carry a whole category tree.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class SubCategoryNetworkModel(
    @SerializedName("category_name")
    val categoryName: String? = null,

    @SerializedName("category_id")
    val categoryId: Int? = null,

    @SerializedName("category_position")
    val categoryPosition: Int? = null,

    @SerializedName("category_url_image")
    val categoryUrlImage: String? = null,

    @SerializedName("category_active")
    val categoryActive: Boolean? = null,

    @SerializedName("category_childs")
    val categoryChilds: List<SubCategoryNetworkModel>? = null
)
