/*
 * Declares one suspending Retrofit call that reads balance data from api/refund/points, wrapped in
 * BaseResponseModel rather than returned bare.
 */
package com.fendavel.shop.data.payment.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.payment.network.model.response.AstroBalanceResponse

import retrofit2.http.GET

interface AstroBalanceService {

    @GET("api/refund/points")
    suspend fun fetchAstroBalance(): BaseResponseModel<AstroBalanceResponse>
}
