/*
 * Holds one nullable message as a StateFlow and shows it for a limited time, starting over
 * whenever a new message arrives.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MessageViewModel : ViewModel() {

    val mutableMessage = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = mutableMessage as StateFlow<String?>

    /**
     * Last launched message job, replaced on every call and null before the first one.
     */
    var job: Job? = null

    fun showTimedMessage(message: String) {
        // Clears the current text and cancels the earlier job so an older timed message stops
        // before this one starts.
        mutableMessage.value = null
        job?.cancel()

        job = launchFlowCollection(
            viewModelScope,
        ) { ToastMessageCoroutine(this@MessageViewModel, message, 3000L).execute() }
    }
}
