/*
 * Voucher terms bottom sheet state; its defaults hide the sheet with empty terms data.
 */
package app.state4

import app.product.ui.VoucherTermsConditionUiModel

data class VoucherTermConditionBottomSheetState(
    val shouldShow: Boolean = false,
    val voucherTnCData: VoucherTermsConditionUiModel = VoucherTermsConditionUiModel()
)
