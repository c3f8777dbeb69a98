package app.cart.presentation

import app.ui.SnackBarType
import kotlinx.coroutines.delay

internal suspend fun SnackBarViewModel.ShowSnackBarJob(
  message: String,
  type: SnackBarType,
  actionLabel: String,
  durationMs: Long,
) {
  mutableMessage.value = SnackBarData(message, type, actionLabel)
  delay(durationMs)
  // If the job is cancelled during delay, this line never runs and the message stays set.
  mutableMessage.value = null
}
