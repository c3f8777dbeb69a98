/*
 * A callback that writes the given platform fee into the shared Compose state and then sends
 * BottomSheetState.Refreshing through onEvent, in that order.
 */
package app.cart.view

import androidx.compose.runtime.MutableState
import app.cart.ui2.BottomSheetState
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel

class PlatformFeeUpdater(
    private val platformFeeState: MutableState<PlatformFeeDataModel>,
    private val onEvent: (BottomSheetState) -> Unit,
) : (PlatformFeeDataModel) -> Unit {
    override fun invoke(platformFee: PlatformFeeDataModel) {
        platformFeeState.value = platformFee
        onEvent(BottomSheetState.Refreshing)
    }
}
