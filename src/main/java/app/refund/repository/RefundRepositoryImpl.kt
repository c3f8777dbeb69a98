/*
 * Fetches branding contents and refund bottom-sheet data from RefundService and passes each raw
 * response through its mapper. The mapped value comes back wrapped in Result, so callers receive
 * failures as values. Calls are independent and share no state.
 */
package app.refund.repository

import app.refund.RefundRepository
import app.refund3.BrandingContentsMapper
import app.refund3.RefundBottomSheetMapper
import app.refund3.RefundMapper
import com.fendavel.shop.data.datarefund.model.BrandingContentsDataModel
import com.fendavel.shop.data.datarefund.model.RefundBottomSheetDataModel
import com.fendavel.shop.data.datarefund.network.param.RefundBottomSheetRequest
import com.fendavel.shop.data.datarefund.network.service.RefundService

class RefundRepositoryImpl(
  refundDataMapper: RefundMapper,
  private val brandingContentsDataMapper: BrandingContentsMapper,
  private val refundBottomSheetMapper: RefundBottomSheetMapper,
  private val refundService: RefundService
) : RefundRepository {

  override suspend fun getBrandingContents(oldShopId: String): Result<BrandingContentsDataModel> {
    // Any exception from the service call or the mapper, including coroutine cancellation, becomes
    // Result.failure instead of propagating.
    return runCatching {
      val response = refundService.fetchBrandingContents(oldShopId)
      // A null mapper result is replaced by a default-constructed model, so a success never
      // carries null.
      brandingContentsDataMapper.map(response) ?: BrandingContentsDataModel()
    }
  }

  override suspend fun getRefundBottomSheet(refundBottomSheetRequest: RefundBottomSheetRequest): Result<RefundBottomSheetDataModel> {
    return runCatching {
      val response = refundService.fetchRefundBottomSheet(refundBottomSheetRequest)
      refundBottomSheetMapper.map(response) ?: RefundBottomSheetDataModel()
    }
  }

}
