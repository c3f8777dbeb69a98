/*
 * Gson maps the JSON key "sections" to a list whose elements may themselves be null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OngoingOrderHistoryV2Data(

	@field:SerializedName("sections")
	val sections: List<SectionsItem?>? = null
)
