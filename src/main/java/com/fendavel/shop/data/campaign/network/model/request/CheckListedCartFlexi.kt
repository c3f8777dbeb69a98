/*
 * Describes one location and timing entry for a flexi cart check. Gson serializes it with
 * snake_case keys, except for timingId.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class CheckListedCartFlexi(
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("location_id")
    val locationId: Int = 0,
    @SerializedName("timingId")
    val timingId: Int = -1,
    @SerializedName("timing_type")
    val timingType: String = "",
) {
    // The constructor takes locationType first, but text and hash put locationId first.
    override fun toString(): String =
        "CheckListedCartFlexi(locationId=$locationId, locationType=$locationType, timingId=$timingId, timingType=$timingType)"

    /**
     * Mixes the same four properties that the generated equals compares, so equal instances still
     * get equal hashes. The multiply-by-31 steps wrap silently when an Int overflows.
     */
    override fun hashCode(): Int {
        var result = locationId
        result = result * 31 + locationType.hashCode()
        result = result * 31 + timingId
        result = result * 31 + timingType.hashCode()
        return result
    }
}
