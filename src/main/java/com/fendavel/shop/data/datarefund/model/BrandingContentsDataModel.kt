/*
 * Carries a possibly null list of branding entries and an error value that outside code cannot
 * read.
 */
package com.fendavel.shop.data.datarefund.model

data class BrandingContentsDataModel(
	val brandingContents: List<BrandingContents>? = emptyList(),
	private val error: Error? = null
) {

	/**
	 * Every field defaults to an empty string, never null.
	 */
	data class BrandingContents(
		val iconUrl: String = "",
		val text: String = "",
		val bottomSheetImageUrl: String = "",
		val title: String = "",
		val carouselBackgroundColor: String = "",
		val type: String = ""
	)

	data class Error(
		private val code: Int? = null,
		private val message: String? = null,
		private val status: Boolean? = null
	)
}
