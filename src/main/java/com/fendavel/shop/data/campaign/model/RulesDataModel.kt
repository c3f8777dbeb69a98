/*
 * Pairs a list of names with an isExclude flag, defaulting to empty and false.
 */
package com.fendavel.shop.data.campaign.model

data class RulesDataModel(
    val names: List<String> = emptyList(),
    val isExclude: Boolean = false,
)
