package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2
import com.fendavel.shop.core.baseclass.model.BasePagination
import com.fendavel.shop.core.network.response.BaseError

/**
 * Every field defaults to null, so a response may carry categories, pagination, an error or any
 * mix of them.
 */
data class L0CategoriesResponse(
    @b_2("l0_categories")
    val l0Categories: List<L0Category?>? = null,
    @b_2("pagination")
    val pagination: BasePagination? = null,
    @b_2("error")
    val error: BaseError? = null
) {
    /**
     * Both nested lists and each of their elements may be null, so null entries must be skipped
     * before use.
     */
    data class L0Category(
        @b_2("id")
        val id: String? = null,
        @b_2("name")
        val name: String? = null,
        @b_2("is_active")
        val isActive: Boolean? = null,
        @b_2("l1_categories")
        val l1Categories: List<CategoryNetworkModel?>? = null,
        @b_2("l0_categories_hubs")
        val l0CategoriesHubs: List<L0CategoriesHub?>? = null
    )

    data class L0CategoriesHub(
        @b_2("l0_category_id")
        val l0CategoryId: String? = null,
        @b_2("location_id")
        val locationId: Int? = null,
        @b_2("location_name")
        val locationName: String? = null,
        @b_2("is_active")
        val isActive: Boolean? = null,
        @b_2("position")
        val position: Int? = null
    )
}
