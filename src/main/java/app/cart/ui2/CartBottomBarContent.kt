/*
 * Composable wrapper that shows the cart snackbar by passing the constructor's scaffold state and
 * view model to SnackBarWrapper.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable
import app.cart.presentation.SnackbarViewModel
import app.material.b7_2

internal class CartBottomBarContent(
    private val scaffoldState: b7_2,
    private val cartViewModel: SnackbarViewModel
) {
    @Composable
    operator fun invoke(it: b7_2) {
        SnackBarWrapper(
            scaffoldState = scaffoldState,
            viewModel = cartViewModel
        )
    }
}
