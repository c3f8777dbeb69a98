/*
 * Wraps one VoucherGimmickContent under the key data, defaulting to null.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class VoucherGimmickResponse(
    val data : VoucherGimmickContent? = null
)
