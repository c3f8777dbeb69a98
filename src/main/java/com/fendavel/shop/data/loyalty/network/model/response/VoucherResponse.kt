/*
 * Models a paged voucher list: Data holds a title and the voucher entries, Error carries a code,
 * message and status flag, and Pagination describes the returned page. Each nested type and each
 * field has a default, so a bare constructor call builds a full empty response.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class VoucherResponse(
    val `data`: Data = Data(),
    val error: Error = Error(),
    val pagination: Pagination = Pagination()
) {
    data class Data(
        val titleMessage: String = "",
        val voucherLoyalty: List<VoucherLoyalty> = listOf()
    ) {
        /**
         * One voucher; amounts, periods and the discount percentage are kept as strings, while
         * coin cost, quota and id are integers.
         */
        data class VoucherLoyalty(
            val coinAmount: Int = 0,
            val eligibleRedeemed: Boolean = false,
            val imageUrl: String = "",
            val isUnlimitedRedemption: Boolean = false,
            val maxAmount: String = "",
            val minimumPurchase: String = "",
            val promoPeriod: String = "",
            val quota: Int = 0,
            val voucherCode: String = "",
            val voucherDetail: String = "",
            val voucherDiscountPercentage: String = "",
            val voucherId: Int = 0,
            val voucherMinimum: String = "",
            val voucherPeriod: String = ""
        )
    }

    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )

    /**
     * Page metadata: index, size, sort order and direction, plus total element and page counts.
     */
    data class Pagination(
        val direction: String = "",
        val pageIndex: Int = 0,
        val pageSize: Int = 0,
        val sort: String = "",
        val totalElements: Int = 0,
        val totalPages: Int = 0
    )
}
