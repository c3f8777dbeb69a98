/*
 * Models a list of product ratings, each with ids, title and subtitle, an image in three sizes, an
 * integer rating value and review text; every field has a default, so any level can be built with
 * no arguments.
 */
package com.fendavel.shop.data.product.model

data class ProductRatingsDataModel(
    val productRatings: List<ProductRating> = emptyList()
) {
    data class ProductRating(
        val createdAt: Long = 0,
        val id: Int = 0,
        val productSubtitle: String = "",
        val productImage: ProductRatingImage = ProductRatingImage(),
        val isEditable: Boolean = false,
        val attributes: RatingAttributes = RatingAttributes(),
        val productId: Int = 0,
        val productTitle: String = "",
        val rating: Rating = Rating()
    ) {
        /**
         * Three size variants of one image URL, any of which may be empty.
         */
        data class ProductRatingImage(
            val urlLarge: String = "",
            val urlMedium: String = "",
            val urlSmall: String = ""
        )

        data class Rating(
            val value: Int = 0
        )

        data class RatingAttributes(
            val reviewText: String = ""
        )
    }
}
