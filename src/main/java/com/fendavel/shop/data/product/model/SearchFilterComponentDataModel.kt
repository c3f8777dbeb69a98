/*
 * Holds one selectable component of a filter: an icon, a name and a paramValue.
 */
package com.fendavel.shop.data.product.model

data class SearchFilterComponentDataModel(
    val iconUrl: String? = null,
    val name: String? = null,
    val paramValue: String? = null
)
