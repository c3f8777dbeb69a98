/*
 * Holds a list of thematic tile components, empty by default.
 */
package com.fendavel.shop.data.campaign.model

data class ThematicTilesDataModel(
    val components: List<Component> = listOf()
) {
    /**
     * Unlike the banner model, id is a String, and the category comes from the separate
     * ThematicCategoryDataModel, whose id is also a String rather than the banner category's Int;
     * every field has a default, so a no-argument instance is valid.
     */
    data class Component(
        val id: String = "",
        val name: String = "",
        val slug: String = "",
        val component: String = "",
        val sequence: Int = 0,
        val browseThematicImageDataModel: BrowseThematicImageDataModel = BrowseThematicImageDataModel(),
        val animatedUrl: String = "",
        val thematicCategoryDataModel: ThematicCategoryDataModel = ThematicCategoryDataModel(),
        val destinationUrl: String = "",
        val isActive: Boolean = false
    )
}
