/*
 * Recent-search data with defaults of an empty keyword list and an empty title.
 */
package com.fendavel.shop.data.search.main.model

data class RecentSearchDataModel(
	val keywords: List<String> = emptyList(),
	val sectionTitle: String = ""
)
