/*
 * Declares Retrofit suspend calls for customer profile, points and address data. Several routes
 * are mapped more than once with different bodies. Address lookups come in two versions: the api/
 * routes wrap results in AstroResponse, while the accounts/v2 routes return
 * BaseResponsePaginationModel and use differently named query parameters.
 */
package com.fendavel.shop.data.customer.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponsePaginationModel
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import com.fendavel.shop.data.customer.network.model.request.AgeConfirmationRequest
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm
import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import com.fendavel.shop.data.customer.network.model.request.FirstNameRequest
import com.fendavel.shop.data.customer.network.model.response.WelroTraResponse
import com.fendavel.shop.data.customer.network.model.response.CreateCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressV2Response
import com.fendavel.shop.data.customer.network.model.response.CustomerResponse
import com.fendavel.shop.data.customer.network.model.response.DeleteCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.TotalPointResponse
import com.fendavel.shop.data.customer.network.model.response.UpdateCustomerAddressResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerDataService {

    /**
     * The caller supplies the X-DEVICE-RESULT value as a string, and it is sent as given on this
     * GET.
     */
    @GET("api/current")
    suspend fun fetchCustomerModel(@Header("X-DEVICE-RESULT") deviceResult: String): CustomerResponse

    @GET("api/customer-point/total")
    suspend fun fetchTotalPoint(): TotalPointResponse

    /**
     * submitFirstName and updateCustomerData both PUT to api/customer; only the serialized body
     * differs, and both parse into CustomerResponse.
     */
    @PUT("api/customer")
    suspend fun submitFirstName(@Body request: FirstNameRequest): CustomerResponse

    @PUT("api/customer")
    suspend fun updateCustomerData(@Body request: CustomerDataRequest): CustomerResponse

    @PUT("api/customer/is-twenty-one")
    suspend fun updateCustomerAge(@Body request: AgeConfirmationRequest): CustomerResponse

    /**
     * Creates an address at api/customer-address, while sendCustomerRecipientAddress posts the
     * same payload type to the history sub-path.
     */
    @POST("api/customer-address")
    suspend fun addInitialAddress(@Body request: CreateCustomerAddressPayload): CreateCustomerAddressResponse

    @POST("api/customer-address/history")
    suspend fun sendCustomerRecipientAddress(@Body request: CreateCustomerAddressPayload): CreateCustomerAddressResponse


    /**
     * Coordinates are passed as strings, so the caller controls their formatting before they go
     * out as latitude and longitude.
     */
    @GET("api/customer-address")
    suspend fun getAddressWithCoordinateParams(
        @Query("latitude") lat : String,
        @Query("longitude") lng : String
    ): AstroResponse<CustomerAddressResponse>

    /**
     * Renames the parameters to current_latitude and current_longitude and returns the paginated
     * wrapper instead of AstroResponse.
     */
    @GET("accounts/v2/customer-address")
    suspend fun getAddressV2WithCoordinateParams(
        @Query("current_latitude") lat : String,
        @Query("current_longitude") lng : String
    ): BaseResponsePaginationModel<CustomerAddressV2Response>

    /**
     * addNewAddress and setAddressToVmLocation PUT to the same {id} route; Retrofit URL-encodes id
     * into the path, and the payload class decides which fields are sent.
     */
    @PUT("api/customer-address/{id}")
    suspend fun addNewAddress(@Path("id") id: String, @Body payload: CustomerAddressRequest): UpdateCustomerAddressResponse

    @PUT("api/customer-address/{id}")
    suspend fun setAddressToVmLocation(@Path("id") id: String, @Body payload: CustomerAddressRequestVm): UpdateCustomerAddressResponse

    @POST("api/customer-address/address-precision")
    suspend fun checkWelroTra(@Body request: WelroTraRequest): WelroTraResponse

    /**
     * Pages with pageSize and pageIndex, while the v2 call below names them limit and page.
     */
    @GET("api/customer-address")
    suspend fun fetchCustomerAddressHistory(
        @Query("mode") mode : String,
        @Query("pageSize") pageSize : Int,
        @Query("pageIndex") pageIndex : Int
    ): AstroResponse<CustomerAddressResponse>

    @GET("accounts/v2/customer-address")
    suspend fun fetchCustomerAddressHistoryV2(
        @Query("mode") mode : String,
        @Query("limit") limit : Int,
        @Query("page") page : Int
    ): BaseResponsePaginationModel<CustomerAddressV2Response>

    /**
     * Delete and update both target the history/{id} route, unlike the earlier PUTs, which omit
     * the history segment.
     */
    @DELETE("api/customer-address/history/{id}")
    suspend fun deleteCustomerAddress(@Path("id") id: String): DeleteCustomerAddressResponse

    @PUT("api/customer-address/history/{id}")
    suspend fun updateCustomerAddress(
        @Path("id") id: String,
        @Body payload : CustomerAddressRequest
    ): UpdateCustomerAddressResponse
}
