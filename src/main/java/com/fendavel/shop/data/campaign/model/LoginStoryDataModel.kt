/*
 * Holds two lists, images and products, both defaulting to empty; their element classes declare
 * the same fields.
 */
package com.fendavel.shop.data.campaign.model

data class LoginStoryDataModel(
    val images: List<Image> = emptyList(),
    val products: List<Product> = emptyList(),
) {
    /**
     * Image and Product have identical fields but are separate types, so one cannot be passed
     * where the other is expected.
     */
    data class Image(
        val active: Boolean = false,
        val backgroundImageUrl: String = "",
        val id: Int = 0,
        val illustrationImageUrl: String = "",
        val position: Int = 0,
        val subtitle: String = "",
        val title: String = "",
        val type: String = ""
    )

    data class Product(
        val active: Boolean = false,
        val backgroundImageUrl: String = "",
        val id: Int = 0,
        val illustrationImageUrl: String = "",
        val position: Int = 0,
        val subtitle: String = "",
        val title: String = "",
        val type: String = ""
    )
}
