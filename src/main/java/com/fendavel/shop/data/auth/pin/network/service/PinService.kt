/*
 * Declares the Retrofit endpoints for the customer PIN flow: checking a phone number for PIN
 * login, logging in with a PIN, resetting a forgotten PIN before or after login, validating a PIN
 * and updating it. Each is a suspend function that Retrofit turns into an HTTP request on a path
 * relative to its base URL, sending a query or request body and parsing the reply into a response
 * wrapper whose data field holds the result.
 */
package com.fendavel.shop.data.auth.pin.network.service

import com.fendavel.shop.data.auth.pin.network.request.ForgetPinBeforeLoginRequest
import com.fendavel.shop.data.auth.pin.network.request.ForgetPinRequest
import com.fendavel.shop.data.auth.pin.network.request.LoginUsingPinRequest
import com.fendavel.shop.data.auth.pin.network.request.UpdatePinRequest
import com.fendavel.shop.data.auth.pin.network.request.ValidatePinRequest
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinResponse
import com.fendavel.shop.data.auth.pin.network.response.LoginPhoneNumberResponse
import com.fendavel.shop.data.auth.pin.network.response.LoginUsingPinResponse
import com.fendavel.shop.data.auth.pin.network.response.UpdatePinResponse
import com.fendavel.shop.data.auth.pin.network.response.ValidatePinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PinService {

  @GET("accounts/v1/customer/login")
  suspend fun loginByPhoneNumber(
    @Query("phone_number") phoneNumber: String,
  ): LoginPhoneNumberResponse

  @POST("accounts/v1/customer/login/pin")
  suspend fun loginUsingPin(
    @Body loginUsingPinRequest: LoginUsingPinRequest
  ): LoginUsingPinResponse

  @PUT("accounts/v1/customer/pin/forget")
  suspend fun forgetPin(
    @Body forgetPinRequest: ForgetPinRequest
  ): ForgetPinResponse

  /**
   * Shares ForgetPinResponse with forgetPin, so both resets return a message and token.
   */
  @PUT("accounts/v1/customer/pin/forget-login")
  suspend fun forgetPinBeforeLogin(
    @Body forgetPinBeforeLoginRequest: ForgetPinBeforeLoginRequest
  ): ForgetPinResponse

  @POST("accounts/v1/customer/pin/validate")
  suspend fun validatePin(
    @Body validatePinRequest: ValidatePinRequest
  ): ValidatePinResponse

  @PUT("accounts/v1/customer/pin/update")
  suspend fun updatePin(
    @Body updatePinRequest: UpdatePinRequest
  ): UpdatePinResponse
}
