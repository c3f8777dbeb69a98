package com.fendavel.shop.data.campaign.network.model.response

import app.annotation.FieldAlias

/**
 * When omitted, names defaults to an empty list and isExclude to false.
 */
data class CategoryRulesResponse(
    @FieldAlias("names")
    val names: List<String> = listOf(),
    @FieldAlias("is_exclude")
    val isExclude: Boolean = false
)
