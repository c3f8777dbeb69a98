package app.cart.ui6

import androidx.compose.runtime.MutableState
import app.cart.presentation.SuperCartViewModel

class DismissSheetFunction(
    private val viewModel: SuperCartViewModel,
    private val isSheetVisible: MutableState<Boolean?>
) : () -> Unit {
    /**
     * Clears the cart repository state and hides the sheet by setting the flag to false.
     *
     * ```kotlin
     * DismissSheetFunction(viewModel, isSheetVisible).invoke()
     * ```
     */
    override fun invoke() {
        // Runs on every dismissal, before the sheet flag changes.
        viewModel.cartRepository.clear()
        // Sets false rather than null.
        isSheetVisible.value = false
    }
}
