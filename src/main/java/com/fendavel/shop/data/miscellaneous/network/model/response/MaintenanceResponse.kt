package com.fendavel.shop.data.miscellaneous.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are private nullable vars, so outside code never reads them directly.
 */
data class MaintenanceResponse(
    @b_2("status")
    private var status: String? = null,

    @b_2("expected_up")
    private var expectedUp: Int? = null
)
