/*
 * Dismiss handler for the gift sheet. It stores false through saveBooleanPreference and puts the
 * view model into the loading state. It then resets the detail mode to INITIAL and hides the sheet
 * through resetAndLaunch.
 */
package app.cart2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

import app.cart.presentation.ProductsState
import app.cart.presentation.CartStateViewModel

@OptIn(ExperimentalMaterialApi::class)
class OnDismissAction(
        private val viewModel: CartStateViewModel,
        private val scope: CoroutineScope,
        private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        viewModel.saveBooleanPreference(false)
        viewModel.mutableState.value = ProductsState.ProductsLoading
        resetAndLaunch(viewModel, scope, sheetState)
    }
}
