/*
 * Gson maps the JSON keys status and expected_up into private fields that code outside this class
 * cannot read.
 */
package com.fendavel.shop.data.miscellaneous.network.model.response

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse(
    @SerializedName("status")
    private var status: String? = null,

    @SerializedName("expected_up")
    private var expectedUp: Int? = null
)
