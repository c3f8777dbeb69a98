/*
 * Holds a title, a background URL and an optional PwpContentV1 list, all defaulting to empty.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class DataV1(
    val title: String = "",
    val backgroundUrl: String = "",
    val content: List<PwpContentV1>? = emptyList()
)
