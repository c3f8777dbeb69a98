/*
 * Shows a dialog titled from the given state, and confirming it pops the navigator.
 */
package app.ui.confirm

import androidx.compose.runtime.Composable
import app.material.ConfirmDialogState
import app.material.Navigator
import app.ui.ConfirmDialog
import com.fendavel.shop.R
import fx.stringResource

/**
 * As a composable function type, an instance can be called like a composable lambda taking the
 * state.
 */
class ConfirmDialogContent(private val navigator: Navigator) : @Composable (ConfirmDialogState) -> Unit {
    @Composable
    override fun invoke(it: ConfirmDialogState) {
        ConfirmDialog(
            title = it.title(),
            buttonText = stringResource(R.string.text_general_oke),
            onConfirm = { navigator.pop() }
        )
    }
}
