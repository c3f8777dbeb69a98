/*
 * Dismisses the cart bottom sheet: it clears the view model's pending retry events right away,
 * then hides the sheet in a coroutine, so the call returns before the sheet has finished hiding.
 */
package app.cart.ui2

import androidx.compose.material.ModalBottomSheetState
import app.cart.presentation.VoucherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CartHideBottomSheetAction(
    private val cartViewModel: VoucherViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        cartViewModel.retrySvEvents.clear()
        coroutineScope.launch { sheetState.hide() }
    }
}
