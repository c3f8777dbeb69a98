package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * data stays null when absent, so callers must handle a missing payload.
 */
data class OngoingOrderHistoryV2Response(

	@field:b_2("data")
	val data: OngoingOrderHistoryV2Data? = null
)
