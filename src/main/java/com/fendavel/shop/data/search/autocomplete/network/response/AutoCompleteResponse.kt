/*
 * One autocomplete suggestion as returned by the server, where every field may be null.
 */
package com.fendavel.shop.data.search.autocomplete.network.response

data class AutoCompleteResponse(
    val availableOnAndroid: Boolean? = null,
    val availableOnIos: Boolean? = null,
    val weight: Double? = null,
    val keyword: String? = null
)
