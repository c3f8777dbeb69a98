/*
 * Data holder for one thematic banner, with nested category and image records; every field has a
 * default, so a no-argument instance is valid. The image record writes its own hash and text,
 * while its equals stays generated over all five fields, so equal objects still hash alike.
 */
package com.fendavel.shop.data.campaign.model

data class ThematicBannerDataModel(
    val destinationUrl: String = "",
    val component: String = "",
    val slug: String = "",
    val animatedUrl: String = "",
    val name: String = "",
    val category: Category = Category(),
    val sequence: Int = 0,
    val isActive: Boolean = false,
    val browseThematicImages: BrowseThematicImages = BrowseThematicImages(),
    val thematicId: Int = 0,
    val id: Int = 0
) {
    data class Category(
        val categoryId: Int = 0,
        val categoryName: String = ""
    )

    data class BrowseThematicImages(
        val id: Int = 0,
        val urlSmall: String = "",
        val component: String = "",
        val urlLarge: String = "",
        val urlMedium: String = ""
    ) {
        // Text and hash follow the order urlSmall, component, id, urlLarge, urlMedium.
        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds the next field; with all
            // defaults every empty string hashes to 0 and id is 0, so the result is 0.
            var result = urlSmall.hashCode()
            result = result * 31 + component.hashCode()
            result = result * 31 + id
            result = result * 31 + urlLarge.hashCode()
            result = result * 31 + urlMedium.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrowseThematicImages(urlSmall=" + urlSmall + ", component=" + component + ", id=" + id +
                ", urlLarge=" + urlLarge + ", urlMedium=" + urlMedium + ")"
        }
    }
}
