/*
 * Gson reads the snake_case JSON keys into these camelCase fields through the field-level
 * SerializedName annotations. Every field is nullable and defaults to null, so a key that is
 * missing from the response stays null.
 */
package com.fendavel.shop.data.delivery.network.model.response

import com.google.gson.annotations.SerializedName

data class Data(

    @field:SerializedName("is_category_expand_collapse")
    val isCategoryExpandCollapse: Boolean? = null,

    @field:SerializedName("is_global_homepage")
    val isGlobalHomepage: Boolean? = null,

    @field:SerializedName("catalogue_type")
    val catalogueType: Int? = null
)
