/*
 * Shows ChatHistoryFailed and passes the click callback as its retry action.
 */
package chat.ui

import androidx.compose.runtime.Composable

@Composable
internal fun RetryButtonContent(onClick: () -> Unit) {
  ChatHistoryFailed(onRetry = onClick)
}
