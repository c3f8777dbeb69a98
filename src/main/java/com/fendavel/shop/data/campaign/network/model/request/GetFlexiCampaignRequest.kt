/*
 * Paged flexi campaign query with snake_case Gson keys and immutable fields. The checkListedCart
 * property is sent under the key flexi_unified_list as a list of CheckListedCartFlexi entries.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class GetFlexiCampaignRequest(
    @SerializedName("page_index")
    val pageIndex: Int = 0,
    @SerializedName("page_size")
    val pageSize: Int = 0,
    @SerializedName("product_page_size")
    val productPageSize: Int = 0,
    @SerializedName("product_page_index")
    val productPageIndex: Int = 0,
    @SerializedName("is_exclude_product")
    val isExcludeProduct: Boolean = false,
    @SerializedName("flexi_unified_list")
    val checkListedCart: List<CheckListedCartFlexi> = emptyList(),
)
