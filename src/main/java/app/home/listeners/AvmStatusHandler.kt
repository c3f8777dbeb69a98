/*
 * Maps a result state to user feedback on the activity's content view. A fail state shows a
 * failure snackbar with its message wrapped in an exception, and an empty state shows the success
 * text for the AVM setting. Idle and every other state do nothing.
 */
package app.home.listeners

import android.view.View
import app.snackbar.showFailSnackbar
import app.snackbar.showSuccessSnackbar
import app.state.ResultState
import com.fendavel.shop.R
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class AvmStatusHandler(
    private val activity: CustomerHomeContainerActivity,
) : (ResultState) -> Unit {
    override fun invoke(state: ResultState) {
        when (state) {
            is ResultState.Fail -> activity.findViewById<View>(android.R.id.content)
                .showFailSnackbar(Exception(state.message))
            is ResultState.Idle -> Unit
            is ResultState.Empty -> activity.findViewById<View>(android.R.id.content)
                .showSuccessSnackbar(activity.getString(R.string.avm_successfully_set))
            else -> Unit
        }
    }
}
