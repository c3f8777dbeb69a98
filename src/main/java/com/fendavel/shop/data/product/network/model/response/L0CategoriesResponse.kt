/*
 * Gson model of an L0 category listing: a top-level list of L0Category entries, each carrying
 * nested l1_categories and hub rows, plus pagination and error blocks. Every field is nullable and
 * defaults to null, so missing keys stay null and callers must null-check both each list and its
 * elements.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.core.baseclass.model.BasePagination
import com.fendavel.shop.core.network.response.BaseError

data class L0CategoriesResponse(
    @SerializedName("l0_categories")
    val l0Categories: List<L0Category?>? = null,
    @SerializedName("pagination")
    val pagination: BasePagination? = null,
    @SerializedName("error")
    val error: BaseError? = null
) {
    /**
     * One entry of l0_categories; its l1Categories list reuses CategoryNetworkModel instead of a
     * type of its own.
     */
    data class L0Category(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("is_active")
        val isActive: Boolean? = null,
        @SerializedName("l1_categories")
        val l1Categories: List<CategoryNetworkModel?>? = null,
        @SerializedName("l0_categories_hubs")
        val l0CategoriesHubs: List<L0CategoriesHub?>? = null
    )

    /**
     * Links an L0 category, by l0CategoryId, to one location; position is kept as given and not
     * used for sorting here.
     */
    data class L0CategoriesHub(
        @SerializedName("l0_category_id")
        val l0CategoryId: String? = null,
        @SerializedName("location_id")
        val locationId: Int? = null,
        @SerializedName("location_name")
        val locationName: String? = null,
        @SerializedName("is_active")
        val isActive: Boolean? = null,
        @SerializedName("position")
        val position: Int? = null
    )
}
