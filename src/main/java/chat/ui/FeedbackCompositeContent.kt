/*
 * Stacks two snackbar hosts. The header host draws snackbars with the shared ChatComposables
 * content. The footer host draws each as ErrorRetryContent bound to the text state and input
 * callback, so only footer snackbars offer retry.
 */
package chat.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun FeedbackCompositeContent(
  headerState: SnackbarHostState,
  footerState: SnackbarHostState,
  textState: MutableState<CustomerSatisfactionParam>,
  onInput: (ChatAction) -> Unit,
) {
  SnackbarHost(
    hostState = headerState, 
    snackbar = ChatComposables.snackbarContent
  )
  SnackbarHost(
    hostState = footerState,
    snackbar = { data ->
      ErrorRetryContent(onInput, textState, data)
    }
  )
}
