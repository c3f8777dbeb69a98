/*
 * Wraps ChatBottomButton in a callable composable whose flag and back callback are fixed at
 * construction.
 */
package chat.ui

import androidx.compose.runtime.Composable

class ChatHeaderRecomposer(
  private val showCustomerSatisfactionAfterError: Boolean,
  private val onNavigateBack: () -> Unit
) {
  @Composable
  operator fun invoke() {
    ChatBottomButton(showCustomerSatisfactionAfterError, onNavigateBack)
  }
}
