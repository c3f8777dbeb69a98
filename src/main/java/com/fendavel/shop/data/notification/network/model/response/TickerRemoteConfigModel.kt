/*
 * Gson maps "is_active" to isActive by annotation. Without an annotation, ticker keeps its own
 * name as the JSON key, and both fields may be null.
 */
package com.fendavel.shop.data.notification.network.model.response

import com.google.gson.annotations.SerializedName

data class TickerRemoteConfigModel(

	@field:SerializedName("is_active")
	val isActive: Boolean? = null,

	val ticker: TickerNetworkModel? = null
)
