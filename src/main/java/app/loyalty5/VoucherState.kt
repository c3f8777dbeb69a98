package app.loyalty5

import com.fendavel.shop.data.loyalty.model.VoucherModel
import e5.r1_2
import mb0.g_2

/**
 * No failure variant exists, so errors cannot surface through this state.
 */
sealed class VoucherState {
    object Loading : VoucherState()
    object Idle : VoucherState()

    data class Success(
        val data: g_2<r1_2<VoucherModel>>
    ) : VoucherState()
}
