package app.cart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.BottomSheetType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SnackbarViewModel : ViewModel() {

    private val mutableMessage = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = mutableMessage

    private var job: Job? = null

    /**
     * Duration defaults to 3000; label and type are optional.
     */
    fun showMessage(
        message: String,
        type: BottomSheetType = BottomSheetType.General,
        actionLabel: String = "",
        messageDuration: Long = 3000L
    ) {
        mutableMessage.value = null
        job?.cancel()
        // The previous job is cancelled first, so only one snackbar job ever runs.
        job = viewModelScope.launch {
            showSnackBarJob(message, type, actionLabel, messageDuration)
        }
    }
}
