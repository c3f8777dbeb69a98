/*
 * Request parameters where every field has a default, so a no-argument instance can be built.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes three JSON keys against any Gson naming policy, while source, page and
 * cartAction follow that policy.
 */
data class PwpRequestParam(
    @SerializedName("locationId") val locationId: Int = 0,
    val source: String = "",
    @SerializedName("validateType")val validateType: String = "",
    @SerializedName("isSuper") val isSuper: Boolean = false,
    val page: Int = 0,
    val cartAction: String = "")
