package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/** Answer of promo/v1/voucher-tnc/{id}; PromoRepositoryImpl maps its data. */
data class GetPromoVoucherTermsConditionResponse(
    @SerializedName("data") val data: VoucherTermsConditionResponse? = VoucherTermsConditionResponse()
)
