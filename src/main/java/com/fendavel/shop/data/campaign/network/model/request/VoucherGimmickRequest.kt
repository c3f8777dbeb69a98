/*
 * Request body whose fields are private but still feed the generated equals, hashCode and
 * toString.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class VoucherGimmickRequest(
    private val isSuper: Boolean,
    private val minimumDuration: Int,
    private val showGimmick: Boolean,
    private val source: String,
)
