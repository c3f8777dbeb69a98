/*
 * Shows the add-card success string, read from resources through the given context, as a snackbar
 * message; invoke must run inside a coroutine.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.SnackbarViewModel
import com.fendavel.shop.R

class AddCardSuccessNotifier(
    private val snackbarHost: SnackbarViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        snackbarHost.showMessage(
            context.getString(
                R.string.text_add_cc_success
            )
        )
    }

}
