/*
 * Bundles two nullable product lists, each defaulting to empty, with a Gimmick and an ErrorGwp, so
 * readers must handle null as well as empty.
 */
package com.fendavel.shop.data.campaign.model

data class GetGwpDataModel(
    val data: List<EligibleGiftProduct>? = emptyList(),
    val ineligibleGwp: List<EligibleGiftProduct>? = emptyList(),
    val gimmick: Gimmick = Gimmick(),
    val errorGwp: ErrorGwp = ErrorGwp()
)
