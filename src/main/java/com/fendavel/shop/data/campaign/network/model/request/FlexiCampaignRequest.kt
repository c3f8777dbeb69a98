/*
 * Paged flexi campaign query, with separate paging for campaigns and for their products. Its
 * fields are mutable, so callers can fill it in place.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class FlexiCampaignRequest(
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var isExcludeProduct: Boolean = false,
    var productPageSize: Int = 0,
    var productPageIndex: Int = 0,
    var productId: Int = 0,
    var locationIdMap: MutableList<LocationIdMap> = mutableListOf()
) {
    /**
     * Each location entry stores every value, ids included, as a String.
     */
    data class LocationIdMap(
        var locationId: String = "",
        var locationType: String = "",
        var timingId: String = "",
        var timingType: String = ""
    )
}
