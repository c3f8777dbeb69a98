package app.home.viewmodel

import kotlinx.coroutines.delay

class ToastMessageCoroutine(
    private val viewModel: ToastViewModel,
    private val message: String,
    private val durationMillis: Long
) {
    /**
     * Cancellation during the delay leaves the message set, not cleared.
     */
    suspend fun execute() {
        viewModel.mutableMessage.value = message
        delay(durationMillis)
        viewModel.mutableMessage.value = null
    }
}
