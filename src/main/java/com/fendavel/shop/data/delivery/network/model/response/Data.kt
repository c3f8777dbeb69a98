package com.fendavel.shop.data.delivery.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, keeping absent distinct from false or zero.
 */
data class Data(

    @field:b_2("is_category_expand_collapse")
    val isCategoryExpandCollapse: Boolean? = null,

    @field:b_2("is_global_homepage")
    val isGlobalHomepage: Boolean? = null,

    @field:b_2("catalogue_type")
    val catalogueType: Int? = null
)
