/*
 * Category-name rules, where isExclude is read from the snake_case key is_exclude.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class CategoryRulesResponse(
    @SerializedName("names")
    val names: List<String> = listOf(),
    @SerializedName("is_exclude")
    val isExclude: Boolean = false
)
