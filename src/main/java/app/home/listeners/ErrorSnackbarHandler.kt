/*
 * Shows any exception it receives as a failure snackbar on the activity's root content view, for
 * use wherever an exception callback is expected.
 */
package app.home.listeners

import android.view.View
import app.snackbar.showFailSnackbar
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class ErrorSnackbarHandler(
    private val activity: CustomerHomeContainerActivity,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) =
        activity.findViewById<View>(android.R.id.content)
            .showFailSnackbar(error)
}
