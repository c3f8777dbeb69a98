package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Paging values all default to 0, and checkListedCart is annotated with flexi_unified_list, not
 * its own name.
 */
data class GetFlexiCampaignRequest(
    @b_2("page_index")
    val pageIndex: Int = 0,
    @b_2("page_size")
    val pageSize: Int = 0,
    @b_2("product_page_size")
    val productPageSize: Int = 0,
    @b_2("product_page_index")
    val productPageIndex: Int = 0,
    @b_2("is_exclude_product")
    val isExcludeProduct: Boolean = false,
    @b_2("flexi_unified_list")
    val checkListedCart: List<CheckListedCartFlexi> = emptyList(),
)
