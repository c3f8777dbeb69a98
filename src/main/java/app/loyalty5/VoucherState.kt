/*
 * Vouchers arrive as a Flow of PagingData inside Success; Loading and Idle hold nothing, and there
 * is no failure.
 */
package app.loyalty5

import com.fendavel.shop.data.loyalty.model.VoucherModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class VoucherState {
    object Loading : VoucherState()
    object Idle : VoucherState()

    data class Success(
        val data: Flow<PagingData<VoucherModel>>
    ) : VoucherState()
}
