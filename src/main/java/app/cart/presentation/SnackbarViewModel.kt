/*
 * View model that exposes the current snackbar message as a StateFlow and allows only one display
 * job to run at a time.
 */
package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import snackbar.SnackbarType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SnackbarViewModel : ViewModel() {

    internal val mutableMessage = MutableStateFlow<SnackBarData?>(null)
    val message: StateFlow<SnackBarData?> = mutableMessage

    private var job: Job? = null

    fun showMessage(
        message: String,
        type: SnackbarType = SnackbarType.General,
        actionLabel: String = "",
        messageDuration: Long = 3000L
    ) {
        // Clearing the message and cancelling the previous job makes a new message replace the
        // current one instead of queueing behind it.
        mutableMessage.value = null
        job?.cancel()
        job = viewModelScope.launch {
            ShowSnackBarJob(message, type, actionLabel, messageDuration)
        }
    }
}
