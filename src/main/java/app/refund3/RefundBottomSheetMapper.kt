/*
 * Maps a nullable refund bottom-sheet response to its data model, reading only the
 * accumulated-refund block.
 */
package app.refund3

import app.discount2.Mapper
import com.fendavel.shop.data.datarefund.model.RefundBottomSheetDataModel
import com.fendavel.shop.data.datarefund.network.response.RefundBottomSheetResponse
import util.orZero

// region RefundBottomSheet
class RefundBottomSheetMapper: Mapper<RefundBottomSheetResponse?, RefundBottomSheetDataModel?> {

    override fun map(input: RefundBottomSheetResponse?): RefundBottomSheetDataModel?
        = mapRefundBottomSheet(input)

    private fun mapRefundBottomSheet(response: RefundBottomSheetResponse?): RefundBottomSheetDataModel? {
        // Always builds a model, even for a null response: a null anywhere in the chain gives an
        // empty title and description, zero amount and isExist false.
        return RefundBottomSheetDataModel(
            title = response?.data?.accumulatedRefund?.title.orEmpty(),
            description = response?.data?.accumulatedRefund?.description.orEmpty(),
            amount = response?.data?.accumulatedRefund?.amount.orZero(),
            isExist = response?.data?.accumulatedRefund?.isExist ?: false,
        )
    }
}
// endregion
