package mapper

import app.refund2.RefundComplaintReasonUiModel
import app.refund2.RefundComplaintUiModel
import com.fendavel.shop.data.orderdata.network.response.RefundComplaintListResponse

/**
 * Maps the complaint reasons of a refund request to the screen model. A missing list becomes
 * empty and missing fields empty or zero.
 */
class RefundComplaintDataMapper {
    fun mapFromRemote(response: RefundComplaintListResponse) = RefundComplaintUiModel(
        refundComplaintReasonList = response.refundComplaintReasonList.orEmpty().map {
            RefundComplaintReasonUiModel(
                reason = it.reason.orEmpty(),
                refundComplaintReasonId = it.refundComplaintReasonId ?: 0
            )
        }
    )
}
