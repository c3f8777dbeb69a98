/*
 * Holds Int voucher ids; the list has no default, so every construction must supply one.
 */
package com.fendavel.shop.data.campaign.model

data class SavedActivePromoDataModel(
    val voucherIds: List<Int>
)
