/*
 * Holds the list under the JSON key "stories", empty when absent.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class LoginStories(
    var stories: List<StoryResponse> = emptyList()
)
