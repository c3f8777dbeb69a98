/*
 * Stores the chosen platform fee in the shared state, then reports BottomSheetState.Refreshing.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import app.cart.ui2.BottomSheetState
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel

class PlatformFeeSelector(
    private val platformFeeState: MutableState<PlatformFeeDataModel>,
    private val onSelected: (BottomSheetState) -> Unit,
) : (PlatformFeeDataModel) -> Unit {
    override fun invoke(platformFee: PlatformFeeDataModel) {
        // Written first, so the new fee is already in the state when the callback runs.
        platformFeeState.value = platformFee
        onSelected(BottomSheetState.Refreshing)
    }
}
