/*
 * Nested data classes describe flash sale details: an outer holder wraps an optional list of
 * sales, and each sale carries its ids, prices, discount, start, end and server times, and a usage
 * quota. Every nested class also has a no-argument constructor that fills in defaults.
 */
package com.fendavel.shop.data.campaign.model

data class FlashSaleDetailDataModel(
    val flashSalePdpData: FlashSalePdpData?
) {
    data class FlashSalePdpData(
        val flashSale: List<FlashSale>?
    ) {
        /**
         * The no-argument form gives an empty, non-null list rather than null.
         */
        constructor() : this(listOf())

        data class FlashSale(
            val campaignIds: List<Int>,
            val discountPercentage: Int,
            val endTime: Long,
            val serverTime: Long,
            val finalPrice: Int,
            val flashSaleDetailId: Int,
            val flashSaleId: Int,
            val inventoryDiscountId: Int,
            val isReminded: Boolean,
            val originalPrice: Int,
            val quota: Quota,
            val startTime: Long
        ) {
            // Defaults are zero, false or an empty list, and quota gets a zeroed Quota instead of
            // null.
            constructor() : this(
                listOf(),
                0,
                0L,
                0L,
                0,
                0,
                0,
                0,
                false,
                0,
                Quota(),
                0L
            )

            data class Quota(
                val originalQuota: Int,
                val quotaAllCurrent: Int,
                val quotaDaily: Int,
                val quotaDailyCurrent: Int,
                val usagesAll: Int,
                val usagesDailyPerUser: Int
            ) {
                // Every quota and usage count starts at zero.
                constructor() : this(
                    0,
                    0,
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
