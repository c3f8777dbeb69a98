/*
 * Groups l1Categories and hub entries under one category id; unlike hub entries, it defaults to
 * active.
 */
package com.fendavel.shop.data.product.model

data class L0CategoryDataModel(
	val id: String = "",
	val name: String = "",
	val isActive: Boolean = true,
	val l1Categories: List<CategoryDataModel> = listOf(),
	val l0CategoriesHubDataModels: List<L0CategoriesHubDataModel> = listOf(),
)
