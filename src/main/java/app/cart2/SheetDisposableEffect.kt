/*
 * DisposableEffectResult whose dispose runs the shared reset. Leaving the effect sets the detail
 * mode to INITIAL and launches a sheet hide in the captured scope, which must still be active for
 * the hide to run.
 */
package app.cart2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope

import app.cart.presentation.CartStateViewModel

@OptIn(ExperimentalMaterialApi::class)
class SheetDisposableEffect(
        private val viewModel: CartStateViewModel,
        private val scope: CoroutineScope,
        private val sheetState: ModalBottomSheetState
) : DisposableEffectResult {
    override fun dispose() {
        resetAndLaunch(viewModel, scope, sheetState)
    }
}
