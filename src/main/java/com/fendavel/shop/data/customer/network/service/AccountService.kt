/*
 * Declares Retrofit suspend calls for account-level reads and for deactivation. Each path is
 * relative, so it resolves against the Retrofit base URL. Each call returns the parsed body
 * directly, and a failed request surfaces as an exception thrown by the suspend call.
 */
package com.fendavel.shop.data.customer.network.service

import com.fendavel.shop.data.customer.network.model.response.Current
import com.fendavel.shop.data.customer.network.model.response.DeactivateAccountResponse
import com.fendavel.shop.data.customer.network.model.response.DeactivateContentResponse
import com.fendavel.shop.data.customer.network.model.response.ReferralNetworkModel
import com.fendavel.shop.data.customer.network.model.response.ReviewPromptResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountService {
    /**
     * Uses the same path as CustomerDataService.fetchCustomerModel, but sends no X-DEVICE-RESULT
     * header and parses the body into Current.
     */
    @GET("api/current")
    suspend fun getCurrent(): Current

    @GET("api/referral-setting")
    suspend fun getReferralSetting(): ReferralNetworkModel

    @GET("oms/v1/is-apps-reviewable")
    suspend fun getReviewPrompt(): ReviewPromptResponse

    @GET("api/customer/deactivate-content")
    suspend fun deactivateAccountContent(): DeactivateContentResponse

    /**
     * Sends a POST with no request body.
     */
    @POST("api/customer/deactivate")
    suspend fun deactivateAccount(): DeactivateAccountResponse
}
