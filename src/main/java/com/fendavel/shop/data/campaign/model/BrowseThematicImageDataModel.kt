/*
 * Thematic image in three sizes with its id and component; the no-argument constructor blanks
 * every field.
 */
package com.fendavel.shop.data.campaign.model

data class BrowseThematicImageDataModel(
    val id: String,
    val component: String,
    val urlLarge: String,
    val urlMedium: String,
    val urlSmall: String
) {
    constructor() : this(
        "",
        "",
        "",
        "",
        ""
    )
}
