/*
 * Holds the same request parameters without page or cartAction.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class PwpRequestParamV1(
    val locationId: Int,
    val source: String,
    val validateType: String,
    val isSuper: Boolean,
) {
    /**
     * The no-argument constructor fills in zero, empty strings and false.
     */
    constructor() : this(0, "", "", false)
}
