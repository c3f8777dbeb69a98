/*
 * Holds a list of names plus an is_exclude flag, which default to empty and false.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductRulesResponse(
    @SerializedName("names") val names: List<String> = listOf(),
    @SerializedName("is_exclude") val isExclude: Boolean = false,
)
