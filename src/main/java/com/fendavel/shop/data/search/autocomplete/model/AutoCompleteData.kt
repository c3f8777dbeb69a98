/*
 * Holds one autocomplete entry: a keyword, a weight and per-platform availability flags, each
 * nullable and defaulting to null.
 */
package com.fendavel.shop.data.search.autocomplete.model

data class AutoCompleteData(
    val availableOnAndroid: Boolean? = null,
    val availableOnIos: Boolean? = null,
    val weight: Double? = null,
    val keyword: String? = null,
)
