/*
 * Shows a message for durationMillis, then clears it to null; cancelling during the delay leaves
 * the message set.
 */
package app.home.viewmodel

import kotlinx.coroutines.delay

internal class ToastMessageCoroutine(
    private val viewModel: MessageViewModel,
    private val message: String,
    private val durationMillis: Long
) {
    suspend fun execute() {
        viewModel.mutableMessage.value = message
        delay(durationMillis)
        viewModel.mutableMessage.value = null
    }
}
