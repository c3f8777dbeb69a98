/*
 * Three string fields with defaults, so GetGwpDataModel can build a Gimmick() without arguments.
 */
package com.fendavel.shop.data.campaign.model

data class Gimmick(
    val content: String = "",
    val icon: String = "",
    val backgroundImage: String = ""
)
