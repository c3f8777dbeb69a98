/*
 * Implements the refund repository by calling the refund service once per operation and turning
 * its responses into app models. Every method wraps its network call in runCatching, so a thrown
 * error comes back as a failed Result rather than propagating. Most calls pass the response's data
 * through a dedicated mapper. The complaint and refund-list calls instead return the raw response
 * type. The methods share no state beyond the injected service and mappers, and need no call
 * order.
 */
package app.refund.repository2

import app.network.base.BaseRepository
import app.mapper.order.CompensationAmountMapper
import app.mapper.order.RefundDetailMapper
import app.mapper.order.RefundEligibilityMapper
import app.mapper.order.RefundPointMapper
import app.mapper.order.RefundProofMapper
import app.mapper.order.RefundRequestMapper
import com.fendavel.shop.data.orderdata.model.UploadProofDataModel
import com.fendavel.shop.data.orderdata.network.request.RequestRefundParam
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import com.fendavel.shop.data.orderdata.network.service.RefundService
import order.datasource.RefundRepository

internal class RefundRepositoryImpl(
    private val refundService: RefundService,
    refundDetailMapper: RefundDetailMapper,
    private val refundRequestMapper: RefundRequestMapper,
    private val refundProofMapper: RefundProofMapper,
    private val refundEligibilityMapper: RefundEligibilityMapper,
    refundCompensationMapper: CompensationAmountMapper,
    private val refundPointMapper: RefundPointMapper
) : BaseRepository(), RefundRepository {

    override suspend fun requestRefund(param: RequestRefundParam) =
        runCatching {
            refundRequestMapper.map(
                refundService.requestRefund(param).data
            )
        }

    override suspend fun getRefundEligibility(orderId: Int) = runCatching {
        refundEligibilityMapper.map(
            refundService.checkRefundEligible(orderId).data
        )
    }


    override suspend fun uploadRefundProof(mediaBase64: String) =
        runCatching {
            // The body is sent as a single-entry map keyed "media_base_64". A missing data or URL
            // gives an empty mediaUrl rather than a failure.
            val map = hashMapOf("media_base_64" to mediaBase64)
            UploadProofDataModel(
                refundService.uploadRefundProof(map).data?.mediaUrl.orEmpty()
            )
        }

    /**
     * A null data field yields an empty response object, so a successful Result never carries null
     * here or in getRefundList.
     */
    override suspend fun getRefundComplaints() =
        runCatching { refundService.fetchComplaintReason().data ?: RefundComplaintListResponse() }

    override suspend fun getRefundList(orderId: Int) =
        runCatching { refundService.fetchRefundListByOrderId(orderId).data ?: RefundListResponse() }

    override suspend fun getRefundPoints() = runCatching {
        // Unlike the other mapped calls, the whole response goes to the mapper, not its data
        // field.
        refundPointMapper.map(refundService.getRefundPoint())
    }
}
