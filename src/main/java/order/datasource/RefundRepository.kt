/*
 * Contract for refund operations: requesting a refund, checking eligibility for one order,
 * uploading proof by file path, and listing complaints, refunds and points. Every call suspends
 * and returns a Result that holds a non-null model on success.
 */
package order.datasource

import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import com.fendavel.shop.data.orderdata.model.RequestRefundDataModel
import com.fendavel.shop.data.orderdata.model.UploadProofDataModel
import com.fendavel.shop.data.orderdata.network.request.RequestRefundParam
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse

interface RefundRepository {
    suspend fun requestRefund(param: RequestRefundParam): Result<RequestRefundDataModel>
    suspend fun getRefundEligibility(orderId: Int): Result<RefundEligibleDataModel>
    suspend fun uploadRefundProof(filePath: String): Result<UploadProofDataModel>
    suspend fun getRefundComplaints(): Result<RefundComplaintListResponse>
    /**
     * Refunds are listed for one order id, while complaints and points take no argument.
     */
    suspend fun getRefundList(orderId: Int): Result<RefundListResponse>
    suspend fun getRefundPoints(): Result<RefundPointDataModel>
}
