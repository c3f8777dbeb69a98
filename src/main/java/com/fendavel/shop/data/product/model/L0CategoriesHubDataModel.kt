/*
 * Defaults give an empty, inactive hub entry at position zero.
 */
package com.fendavel.shop.data.product.model

data class L0CategoriesHubDataModel(
	val l0CategoryId: String = "",
	val locationId: Int = 0,
	val locationName: String = "",
	val isActive: Boolean = false,
	val position: Int = 0,
)
