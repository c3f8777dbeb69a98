package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/** Answer of promo/v1/voucher-list; PromoRepositoryImpl maps its data. */
data class GetPromoVoucherListResponse(
    @SerializedName("data") val data: VoucherListDataResponse? = VoucherListDataResponse()
)
