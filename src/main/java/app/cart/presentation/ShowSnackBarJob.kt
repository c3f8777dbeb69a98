package app.cart.presentation

import snackbar.SnackbarType
import kotlinx.coroutines.delay

/**
 * Shows a snackbar for durationMs and then clears it; if cancelled during the delay, the message
 * stays set.
 */
internal suspend fun SnackbarViewModel.ShowSnackBarJob(
  message: String,
  type: SnackbarType,
  actionLabel: String,
  durationMs: Long,
) {
  mutableMessage.value = SnackBarData(message, type, actionLabel)
  delay(durationMs)
  mutableMessage.value = null
}
