/*
 * Holds a list of tabs, each with an id, display name, integer type code, active flag, a
 * redirection target and an image in three sizes.
 */
package com.fendavel.shop.data.product.model

data class InfiniteScrollTabbingDataModel(
    val tabbingList: List<TabbingData>
) {
    data class TabbingData(
        val id: String,
        val name: String,
        val tabbingType: Int,
        val redirection: Redirection,
        val isActive: Boolean,
        val infiniteScrollTabbingImage: InfiniteScrollTabbingImage
    ) {
        /**
         * Three URL variants of one image; nothing here chooses between them.
         */
        data class InfiniteScrollTabbingImage(
            val urlSmall: String,
            val urlMedium: String,
            val urlLarge: String
        )

        data class Redirection(
            val type: Int,
            val categoryId: Int,
            val logic: String
        )
    }
}
