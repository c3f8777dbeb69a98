/*
 * Close handler that only resets the detail mode to INITIAL and hides the sheet. Unlike the
 * dismiss handler, it leaves the products state and the preference untouched.
 */
package app.cart2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

import app.cart.presentation.CartStateViewModel

@OptIn(ExperimentalMaterialApi::class)
class ResetSendAction(
        private val viewModel: CartStateViewModel,
        private val scope: CoroutineScope,
        private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        resetAndLaunch(viewModel, scope, sheetState)
    }
}
