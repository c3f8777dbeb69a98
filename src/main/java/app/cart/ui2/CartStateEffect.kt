/*
 * Reacts to gift states: only GiftState.Success starts ShowGiftSavedMessageJob in the scope with
 * the snackbar view model and context.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.GiftState
import app.cart.presentation.SnackbarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CartStateEffect(
    private val scope: CoroutineScope,
    private val cartViewModel: SnackbarViewModel,
    private val context: Context
) {
    operator fun invoke(state: GiftState) {
        // Every other state is ignored, and each success passed in launches a separate job.
        if (state is GiftState.Success) {
            scope.launch(
                block = ShowGiftSavedMessageJob(
                    cartViewModel = cartViewModel,
                    context = context
                )
            )
        }
    }
}
