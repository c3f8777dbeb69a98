/*
 * Describes a chat channel; every field may be null except memberCount, which defaults to zero.
 */
package com.fendavel.shop.data.garlalia.model

data class ChannelInfo(
    val cid: String? = null,
    val id: String? = null,
    val type: String? = null,
    val memberCount: Int = 0,
    val name: String? = null,
    val image: String? = null
)
