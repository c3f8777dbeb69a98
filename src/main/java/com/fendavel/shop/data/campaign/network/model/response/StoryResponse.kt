/*
 * Carries one story's id, two image URLs, and its title and subtitle text.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class StoryResponse(
    var id: Int = 0,
    var backgroundImageUrl: String? = null,
    var illustrationImageUrl: String? = null,
    var subtitleText: String? = null,
    var titleText: String? = null
)
