/*
 * Bundles voucher gimmick data with flags for a cart load; gwpList defaults empty.
 */
package app.cart.presentation

import app.cart.model.VoucherGimmickUiModel

data class VoucherGimmickLoadCartModel(
    val voucherGimmickData: VoucherGimmickUiModel?,
    val firstLoad: Boolean,
    val removeVoucher: Boolean,
    val changeItem: Boolean,
    val gwpList: List<Int> = emptyList()
)
