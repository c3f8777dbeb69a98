/*
 * Popular-category response where only the category list is public and pagination and error stay
 * private.
 */
package com.fendavel.shop.data.search.popular.model

data class PopularCategoryModel(
    private val pagination: PaginationModel = PaginationModel(),
    val data: List<CategoryModel> = emptyList(),
    private val error: ErrorModel = ErrorModel()
)
