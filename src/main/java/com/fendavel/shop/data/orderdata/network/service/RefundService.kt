/*
 * Declares the refund endpoints: checking whether an order may be refunded, requesting a refund,
 * listing refunds and their details per order, and reading complaint reasons, the compensation
 * amount and refund points. Every response is wrapped in BaseResponseModel, so callers unwrap the
 * payload from that envelope. Proof goes to the same api/refund/proof path in one of two ways,
 * either as a JSON map of strings or as a multipart file part, and both return
 * UploadProofResponse.
 */
package com.fendavel.shop.data.orderdata.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.orderdata.network.request.RequestRefundParam
import com.fendavel.shop.data.orderdata.network.response.CompensationAmountResponse
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundDetailResponse
import com.fendavel.shop.data.orderdata.network.response.RefundEligibleResponse
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundPointNetworkModel
import com.fendavel.shop.data.orderdata.network.response.RequestRefundResponse
import com.fendavel.shop.data.orderdata.network.response.UploadProofResponse
import java.util.HashMap
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface RefundService {
    @GET("api/refund/eligibility/{orderId}")
    suspend fun checkRefundEligible(@Path("orderId") orderId: Int): BaseResponseModel<RefundEligibleResponse>

    /**
     * Although named as a fetch, this is sent as an HTTP PUT keyed by the order id.
     */
    @PUT("api/refund/{orderId}")
    suspend fun fetchAllRefundDetailByOrderId(@Path("orderId") orderId: Int): BaseResponseModel<RefundDetailResponse>

    @POST("api/refund/create")
    suspend fun requestRefund(@Body refundRequest: RequestRefundParam): BaseResponseModel<RequestRefundResponse>

    @GET("api/refund/list/{orderId}")
    suspend fun fetchRefundListByOrderId(@Path("orderId") orderId: Int): BaseResponseModel<RefundListResponse>

    @GET("api/refund/complaint-reason")
    suspend fun fetchComplaintReason(): BaseResponseModel<RefundComplaintListResponse>

    @GET("api/refund/compensation")
    suspend fun fetchCompensationAmount(): BaseResponseModel<CompensationAmountResponse>

    /**
     * Sends the proof fields as the request body; it overloads the multipart version below by
     * parameter type.
     */
    @POST("api/refund/proof")
    suspend fun uploadRefundProof(@Body refundProof: HashMap<String, String>): BaseResponseModel<UploadProofResponse>

    @POST("api/refund/proof")
    @Multipart
    suspend fun uploadRefundProof(@Part file: MultipartBody.Part): BaseResponseModel<UploadProofResponse>

    @GET("api/refund/points")
    suspend fun getRefundPoint(): BaseResponseModel<RefundPointNetworkModel>
}
