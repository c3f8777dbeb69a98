/*
 * Banner text and icon, each defaulting to an empty string.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class Banner(
    val icon: String = "",
    val subtitle: String = "",
    val title: String = ""
)
