package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.network.model.ErrorResponseModel
import app.annotation.FieldAlias

/**
 * The field linkData carries the FieldAlias "data". Both linkData and error may be absent, so both
 * are nullable.
 */
data class XenditEWalletLinkResponse(
    @FieldAlias("data")
    val linkData: LinkStatusResponse? = null,
    val error: ErrorResponseModel? = null
)
