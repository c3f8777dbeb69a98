/*
 * Models one page of categories, along with its page metadata, a title and a sectioning flag.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.model.Sort

/**
 * All fields are nullable with null defaults, and pageable is a plain String here.
 */
data class CatalogueNetworkModel(
    val last: Boolean? = null,
    val pageable: String? = null,
    val sort: Sort? = null,
    val title: String? = null,
    val content: List<CategoryNetworkModel>? = null,
    val totalElements: Int? = null,
    val empty: Boolean? = null,
    val number: Int? = null,
    val numberOfElements: Int? = null,
    val size: Int? = null,
    val isCategorySectioning: Boolean? = null,
    val totalPages: Int? = null,
    val first: Boolean? = null
)
