package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias

/**
 * Category node whose children use this same type, so the tree can nest to any depth. Any missing
 * key stays null.
 */
data class SubCategoryNetworkModel(
    @FieldAlias("category_name")
    val categoryName: String? = null,

    @FieldAlias("category_id")
    val categoryId: Int? = null,

    @FieldAlias("category_position")
    val categoryPosition: Int? = null,

    @FieldAlias("category_url_image")
    val categoryUrlImage: String? = null,

    @FieldAlias("category_active")
    val categoryActive: Boolean? = null,

    @FieldAlias("category_childs")
    val categoryChilds: List<SubCategoryNetworkModel>? = null
)
