/*
 * Milestone campaign data: title, period, background, tile count, terms and the milestone list.
 */
package com.fendavel.shop.data.campaign.model

data class AstroMilestoneDataModel(
    val title: String,
    val period: String,
    val bgColor: String,
    val bgUrl: String,
    val tileCount: Int,
    val tnc: Tnc,
    val milestones: List<Milestone>,
) {
    /**
     * Builds an empty instance with blank strings, zero tiles, default terms and no milestones.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        0,
        Tnc(),
        emptyList()
    )
}
