/*
 * Holds an optional list of Content items; it defaults to empty, but null remains possible.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class Data(
    val content: List<Content>? = emptyList()
)
