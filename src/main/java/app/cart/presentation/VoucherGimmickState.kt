/*
 * Voucher gimmick display states: loading, loaded with a list and position, hidden, or error.
 */
package app.cart.presentation

import app.ui.model.VoucherListUiModel

sealed class VoucherGimmickState {
    object VoucherGimmickLoading : VoucherGimmickState()
    class VoucherGimmickLoaded(val voucherList: VoucherListUiModel, val position: Int) :
        VoucherGimmickState()

    class VoucherGimmickHidden : VoucherGimmickState()
    object VoucherGimmickError : VoucherGimmickState()
}
