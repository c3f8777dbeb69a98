/*
 * Holds a catalogue background's type, title and three image URL sizes, defaulting to zero or
 * empty.
 */
package com.fendavel.shop.data.product.model

data class CatalogueBackgroundModel(
    val bgType: Int = 0,
    val title: String = "",
    val bgImage: Image = Image(),
) {
    data class Image(
        val bgUrlLarge: String = "",
        val bgUrlSmall: String = "",
        val bgUrlMedium: String = ""
    )
}
