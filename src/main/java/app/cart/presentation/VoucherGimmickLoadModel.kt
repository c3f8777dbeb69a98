package app.cart.presentation

import app.cart.model.VoucherGimmickUiModel

/**
 * One voucher gimmick load: the mapped gimmick (null when the answer had none) and the flags the
 * cart asked it with.
 */
data class VoucherGimmickLoadModel(
    val voucherGimmickModel: VoucherGimmickUiModel?,
    val isDeliveryCode: Boolean,
    val isCheckoutVoucher: Boolean,
    val showVoucherDetail: Boolean
)
