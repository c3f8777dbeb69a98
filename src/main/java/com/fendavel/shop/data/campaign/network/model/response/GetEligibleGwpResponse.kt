/*
 * Wraps GetEligibleGwp; with no SerializedName, the JSON key is the property name "data".
 */
package com.fendavel.shop.data.campaign.network.model.response

data class GetEligibleGwpResponse(
    val data: GetEligibleGwp? = GetEligibleGwp()
)
