package com.fendavel.shop.data.product.network.model.param

import com.google.gson.annotations.SerializedName

/**
 * Only the two ID fields carry SerializedName; type and suggestions have none.
 */
data class FeedbackDataRequest(
    @SerializedName("customerId")
    val customerId: Int? = null,
    @SerializedName("locationId")
    val locationId: Int? = null,
    val type: String? = null,
    val suggestions: String? = null
)
