/*
 * Turns UI events into snackbars on the activity's content view. Errors become failure snackbars
 * with the message wrapped in an exception. Messages show as success snackbars, with a null text
 * shown as empty, and a dismiss event does nothing.
 */
package app.home.listeners

import android.view.View
import app.snackbar.showFailSnackbar
import app.snackbar.showSuccessSnackbar
import app.state.UiEvent
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity

internal class MessageEventHandler(
    private val activity: DynamicChannelActivity,
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.ShowError -> activity.findViewById<View>(android.R.id.content)
                .showFailSnackbar(Exception(event.message))
            is UiEvent.ShowMessage -> activity.findViewById<View>(android.R.id.content)
                .showSuccessSnackbar(event.message.orEmpty())
            UiEvent.Dismiss -> Unit
        }
    }
}
