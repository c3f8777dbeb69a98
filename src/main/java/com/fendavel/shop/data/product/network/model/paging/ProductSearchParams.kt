/*
 * Search paging input; as a plain class, its instances compare by identity, not by field values.
 */
package com.fendavel.shop.data.product.network.model.paging

class ProductSearchParams(
    val locationId: Int,
    val name: String,
    val subLocationId: String?,
    val searchMode: Int,
    val byPass: Int?,
    val filterOrSort: Map<String, String>?,
    val fbuyable: Boolean?
)
