/*
 * Holds referral campaign data: an id, image, page and link URLs, points, and title, message,
 * tooltip and banner texts. All twelve fields are private.
 */
package com.fendavel.shop.data.customer.model

data class ReferralDataModel(
    private val id: Int?,
    private val imageUrl: String?,
    private val thumbnailUrl: String?,
    private val referralPageUrl: String?,
    private val point: Int?,
    private val title: String?,
    private val message: String?,
    private val tooltipTitle: String?,
    private val tooltipMessage: String?,
    private val bannerTitle: String?,
    private val bannerMessage: String?,
    private val url: String?
) {
    /**
     * Sets all twelve fields to null.
     */
    constructor() : this(null,null,null,null,null,
        null,null, null,null,null,null,null)
}
