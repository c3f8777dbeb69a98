/*
 * Pairs a Banner, defaulting to a new Banner(), with private message and toaster strings.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class SubmitAutoApplyResponse(
    val banner: Banner = Banner(),
    private val message: String = "",
    private val toaster: String = "",
)
