/*
 * Response wrapper whose data defaults to an empty GarlaLiaDetailResponse and whose error defaults
 * to null.
 */
package com.fendavel.shop.data.garlalia.network.response

import com.fendavel.shop.core.network.response.BaseError

data class GarlaLiaResponse(
    val data: GarlaLiaDetailResponse? = GarlaLiaDetailResponse(),
    private val error: BaseError? = null
)
