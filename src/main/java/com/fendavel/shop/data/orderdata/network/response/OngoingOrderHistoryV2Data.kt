package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list and each section in it may be null; filter before use.
 */
data class OngoingOrderHistoryV2Data(

	@field:b_2("sections")
	val sections: List<SectionsItem?>? = null
)
