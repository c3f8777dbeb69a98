/*
 * Top-level wrapper where Gson reads the JSON "data" object into OngoingOrderHistoryV2Data, which
 * defaults to null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OngoingOrderHistoryV2Response(

	@field:SerializedName("data")
	val data: OngoingOrderHistoryV2Data? = null
)
