/*
 * Holds a titled section whose nullable content defaults to an empty list.
 */
package com.fendavel.shop.data.campaign.model

data class PwpCampaignDataModel(
    val title: String = "",
    val backgroundUrl: String = "",
    val content: List<PwpContentV1>? = listOf()
)
