/*
 * Data for one active thematic campaign, with its images, animated background, component sequence
 * and font color.
 */
package com.fendavel.shop.data.campaign.model

data class ActiveThematicDataModel(
    val id: String,
    val name: String,
    val browseThematicImageDataModel: BrowseThematicImageDataModel,
    val bgAnimatedUrl: String,
    val isActive: Boolean,
    val componentSequence: String,
    val fontColor: String
) {
    /**
     * Builds an empty instance with blank strings, a default image model and isActive false.
     */
    constructor() : this(
        "",
        "",
        BrowseThematicImageDataModel(),
        "",
        false,
        "",
        ""
    )
}
