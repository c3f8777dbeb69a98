/*
 * Voucher gimmick state: loading, empty, a ready UI model, or a failure message.
 */
package app.state

import app.customer.address.VoucherGimmickUiModel

sealed class ResultState2 {
    object Loading : ResultState2()
    object Empty : ResultState2()
    data class Success(val data: VoucherGimmickUiModel) : ResultState2()
    data class Fail(val message: String) : ResultState2()
}
