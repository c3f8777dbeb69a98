/*
 * Declares the Retrofit endpoints for the regular cart, the super cart, the v1 carts, delivery
 * options, the platform fee and gift addresses. Each method is a suspend call that resolves to the
 * decoded response body, and Retrofit throws on a non-2xx status. Most calls carry an
 * X-API-VERSION header, and calls that change data send a request object as the body. Paths that
 * start with a slash resolve from the host root, so they ignore any path in the base URL, while
 * the others are appended to it.
 */
package com.fendavel.shop.data.cart.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamV1
import com.fendavel.shop.data.cart.network.param.CustomerGiftParam
import com.fendavel.shop.data.cart.network.param.GetPlatformFeeParam
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.CartListResponse
import com.fendavel.shop.data.cart.network.response.CartV1Response
import com.fendavel.shop.data.cart.network.response.ChangeCartV1Response
import com.fendavel.shop.data.cart.network.response.CompensationDisclaimerResponse
import com.fendavel.shop.data.cart.network.response.CustomerGiftResponse
import com.fendavel.shop.data.cart.network.response.DriverAvailabilityResponse
import com.fendavel.shop.data.cart.network.response.ModifierStockResponse
import com.fendavel.shop.data.cart.network.response.NotesLayoutsResponse
import com.fendavel.shop.data.cart.network.response.PlatformFeeResponse
import com.fendavel.shop.data.cart.network.response.ScheduledDeliveryResponse
import com.fendavel.shop.data.cart.network.response.SuperTimeSlotResponse
import app.network.base.MessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartService {

    /**
     * Every argument except customerId has a default, so a bare call sends the fixed version
     * header and the default query values. Passing null for a nullable argument makes Retrofit
     * drop that query or header instead of sending it.
     */
    @GET("api/cart")
    suspend fun getCartInfo(
        @Query("customer_id") customerId: Int,
        @Header("X-API-VERSION") apiVersion: String? = "1.9.8",
        @Header("remove-promo") removePromo: Boolean? = false,
        @Query("hub_id") hubId: Int? = 0,
        @Query("minimum_duration") minimumDuration: Int? = 0,
        @Query("send_as_gift") sendAsGift: Boolean? = false,
        @Query("payment_channel_code") paymentChannelCode: String? = "",
        @Query("final_delivery_fee") finalDeliveryFee: Int? = -1,
        @Query("order_type") orderType: String? = ""
    ): CartInfoModel

    /**
     * Same response type as getCartInfo, but nothing has a default, so callers must supply every
     * value. Retrofit omits the nullable ones when they are null.
     */
    @GET("api/super-cart")
    suspend fun getSuperCart(
        @Query("customer_id") customerId: Int,
        @Query("minimum_duration") minimumDuration: Int,
        @Query("hub_id") hubId: Int,
        @Header("X-API-VERSION") apiVersion: String,
        @Header("remove-promo") removePromo: Boolean?,
        @Query("send_as_gift") sendAsGift: Boolean?,
        @Query("payment_channel_code") paymentChannelCode: String,
        @Query("final_delivery_fee") finalDeliveryFee: Int?,
        @Query("order_type") orderType: String
    ): CartInfoModel

    @GET("api/cart/notes-layouts")
    suspend fun getNotesLayouts(
        @Query("productId") productId: Int
    ): NotesLayoutsResponse

    /**
     * The relative path is appended to the base URL. The source value is a boolean here, unlike in
     * getCartV1.
     */
    @GET("cart/v1/modifier-stock")
    suspend fun getModifierStock(
        @Query("product_id") productId: Int,
        @Query("cart_type") cartType: String,
        @Query("lite") lite: Boolean?,
        @Query("send_as_gift") sendAsGift: Boolean?,
        @Query("source") source: Boolean?
    ): ModifierStockResponse

    @GET("api/cart-utils")
    suspend fun fetchCartUtil(
        @Header("X-API-VERSION") apiVersion: String
    ): CartListResponse

    /**
     * addCart uses POST and updateCart uses PUT, with the same ChangeCartParam body and the same
     * query set. Only the HTTP method tells the server which action is meant.
     */
    @POST("api/cart")
    suspend fun addCart(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("customer_id") customerId: Int,
        @Query("source") source: String,
        @Body changeCartParam: ChangeCartParam
    ): ATCDataModel

    @PUT("api/cart")
    suspend fun updateCart(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("customer_id") customerId: Int,
        @Query("source") source: String,
        @Body changeCartParam: ChangeCartParam
    ): ATCDataModel

    /**
     * The id goes into the path, while itemId is a separate query value. All three flags are
     * required and are always sent as true or false.
     */
    @DELETE("api/cart/{id}")
    suspend fun deleteCartItem(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("id") id: Int,
        @Query("isSuper") isSuper: Boolean,
        @Query("isLoyalty") isLoyalty: Boolean,
        @Query("isPwp") isPwp: Boolean,
        @Query("itemId") itemId: Int
    ): MessageResponse

    /**
     * The loyalty key here is lowercase, unlike in deleteCartItem, and the two flags come in the
     * opposite order. Positional arguments copied from deleteCartItem would therefore silently
     * swap isSuper and isLoyalty.
     */
    @DELETE("api/cart/not-processed/{id}")
    suspend fun deleteCartNotProcessed(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("id") id: Int,
        @Query("isloyalty") isLoyalty: Boolean,
        @Query("isSuper") isSuper: Boolean,
        @Query("itemId") itemId: Int
    ): ATCDataModel

    @GET("api/cart/time-allotment/{locationId}")
    suspend fun getSuperTimeSlot(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("locationId") locationId: Int
    ): SuperTimeSlotResponse

    @GET("api/driver-availability")
    suspend fun getDriverAvailability(): DriverAvailabilityResponse

    /**
     * Unlike addCart, the super-cart writes send no customer_id query, only the version header,
     * the source and the body.
     */
    @POST("api/super-cart")
    suspend fun addSuperCart(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("source") source: String,
        @Body changeCartParam: ChangeCartParam
    ): ATCDataModel

    @PUT("api/super-cart")
    suspend fun updateSuperCart(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("source") source: String,
        @Body changeCartParam: ChangeCartParam
    ): ATCDataModel

    @GET("api/super-cart-utils")
    suspend fun fetchSuperCartUtil(
        @Header("X-API-VERSION") apiVersion: String
    ): CartListResponse

    /**
     * Combines a query value with a JSON body on a POST, and sends no version header.
     */
    @POST("api/cart/platform-fee")
    suspend fun getPlatformFee(
        @Query("locationId") locationId: Int,
        @Body getPlatformFeeParam: GetPlatformFeeParam
    ): PlatformFeeResponse

    @GET("api/sla/compensation-disclaimer")
    suspend fun getCompensationDisclaimer(
        @Header("X-API-VERSION") apiVersion: String
    ): BaseResponseModel<CompensationDisclaimerResponse>

    @POST("api/customer-address/customer-gift")
    suspend fun saveCustomerGift(
        @Body customerGiftParam: CustomerGiftParam
    ): BaseResponseModel<CustomerGiftResponse>

    @PUT("api/customer-address/customer-gift/{id}")
    suspend fun editCustomerGift(
        @Path("id") id: Int,
        @Body customerGiftParam: CustomerGiftParam
    ) : BaseResponseModel<CustomerGiftResponse>

    /**
     * Any null argument is left out of the query string, so only orderType is always sent.
     */
    @GET("logistic/v1/buyer/delivery-option")
    suspend fun getScheduledDelivery(
        @Query("total_purchase") totalPurchase: Int?,
        @Query("voucher_id") voucherId: Int?,
        @Query("order_type") orderType: String,
        @Query("location_id") locationId: Int?
    ): ScheduledDeliveryResponse

    /**
     * Retrofit expands the list into one cart_types entry per element, so an empty list sends
     * none.
     */
    @GET("/cart/v1/carts")
    suspend fun getCartV1(
        @Query("cart_types") cartType: List<String>,
        @Query("lite") lite: Boolean?,
        @Query("send_as_gift") sendAsGift: Boolean?,
        @Query("source") source: String,
        @Query("payment_channel_code") paymentChannelCode: String,
        @Header("X-API-VERSION") apiVersion: String
    ): CartV1Response

    /**
     * Add and update share ChangeCartParamV1 and ChangeCartV1Response. The body alone carries the
     * change, with no header or query.
     */
    @POST("/cart/v1/carts")
    suspend fun addToCartV1(@Body changeCartParamV1: ChangeCartParamV1): ChangeCartV1Response

    @PUT("/cart/v1/carts")
    suspend fun updateCartV1(@Body changeCartParamV1: ChangeCartParamV1): ChangeCartV1Response
}
