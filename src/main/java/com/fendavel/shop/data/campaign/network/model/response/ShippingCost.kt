package com.fendavel.shop.data.campaign.network.model.response

import app.annotation.FieldAlias

/**
 * Aliases match property names; defaults are empty list and empty string.
 */
data class ShippingCost(
    @FieldAlias("list") private val list: List<ShippingCostItem> = emptyList(),
    @FieldAlias("voucherGimmick") private val voucherGimmick: String = ""
)
