package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.network.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The field linkData carries the SerializedName "data". Both linkData and error may be absent, so both
 * are nullable.
 */
data class XenditEWalletLinkResponse(
    @SerializedName("data")
    val linkData: LinkStatusResponse? = null,
    val error: ErrorResponseModel? = null
)
