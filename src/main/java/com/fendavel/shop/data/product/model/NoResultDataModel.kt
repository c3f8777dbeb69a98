/*
 * Display data for an empty result: text, image, redirection URL and colours, all defaulting to
 * empty strings.
 */
package com.fendavel.shop.data.product.model

data class NoResultDataModel(
	val message: String = "",
	val copyWriting: String = "",
	val imageUrl: String = "",
	val redirectionUrl: String = "",
	val buttonText: String = "",
	val buttonFontColor: String = "",
	val buttonBackgroundColor: String = "",
	val textFontColor: String = "",
)
