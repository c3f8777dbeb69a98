package app.refund

import com.fendavel.shop.data.datarefund.model.BrandingContentsDataModel
import com.fendavel.shop.data.datarefund.model.RefundBottomSheetDataModel
import com.fendavel.shop.data.datarefund.network.param.RefundBottomSheetRequest

/**
 * The refund branding contents of a page and the accumulated-refund bottom sheet.
 */
interface RefundRepository {
    suspend fun getBrandingContents(oldShopId: String): Result<BrandingContentsDataModel>

    suspend fun getRefundBottomSheet(refundBottomSheetRequest: RefundBottomSheetRequest): Result<RefundBottomSheetDataModel>
}
