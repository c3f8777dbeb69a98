/*
 * Models one page of category banners: content holds the banners, while the other fields and the
 * nested Pageable describe the page, and both levels reuse the core Sort model.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.model.Sort

/**
 * Every property has a non-null default, so the class can be built with no arguments.
 */
data class CategoryBannerResponse(
    val content: List<Content> = listOf(),
    val empty: Boolean = false,
    val first: Boolean = false,
    val last: Boolean = false,
    val number: Int = 0,
    val numberOfElements: Int = 0,
    val pageable: Pageable = Pageable(),
    val size: Int = 0,
    val sort: Sort = Sort(),
    val totalElements: Int = 0,
    val totalPages: Int = 0
) {
    /**
     * One banner; bannerUrlLink is its only nullable field.
     */
    data class Content(
        val bannerActive: Boolean = false,
        val bannerId: Int = 0,
        val bannerName: String = "",
        val bannerPosition: Int = 0,
        val bannerUrlImage: String = "",
        val bannerUrlLink: String? = "",
        val categoryId: Int = 0,
        val isCatalogue: Boolean = false,
        val targetingType: Int = 0
    )

    /**
     * Paging position of this page; paged and unpaged are separate flags.
     */
    data class Pageable(
        val offset: Int = 0,
        val pageNumber: Int = 0,
        val pageSize: Int = 0,
        val paged: Boolean = false,
        val sort: Sort = Sort(),
        val unpaged: Boolean = false
    )
}
