/*
 * Sends a hub id, the gift product ids already shown and a super flag. Text and hash are written
 * by hand, while equality stays generated.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class GetEligibleGwpRequest(
    @SerializedName("locationHubID")
    private val locationHubId: Int = 0,
    @SerializedName("shownGiftProductIDs")
    private val shownGiftProductIDs: List<Int> = emptyList(),
    @SerializedName("isSuper")
    private val isSuper: Boolean = false
) {
    // Text and hash list the fields as locationHubId, isSuper, shownGiftProductIDs
    override fun toString(): String =
        "GetEligibleGwpRequest(locationHubId=$locationHubId, isSuper=$isSuper, shownGiftProductIDs=$shownGiftProductIDs)"

    /**
     * Generated equality compares the same three fields, so equal requests hash alike. For
     * example, hub 2, isSuper true and an empty list give (2*31+1)*31+1 = 1954.
     */
    override fun hashCode(): Int =
        (locationHubId * 31 + (if (isSuper) 1 else 0)) * 31 + shownGiftProductIDs.hashCode()
}
