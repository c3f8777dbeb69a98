/*
 * Shows an error snackbar with the host's message and a try-again label. Its action is an
 * EmitStateEvent built from the satisfaction state and the retry callback.
 */
package chat.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.AppSnackbar
import app.ui.SnackbarType
import com.fendavel.shop.R

@Composable
internal fun ErrorRetryContent(
  onRetry: (ChatAction) -> Unit,
  state: MutableState<CustomerSatisfactionParam>,
  data: SnackbarData,
) {
  // Keyed on state and onRetry, so one action instance survives recomposition until either input
  // changes.
  val onAction = remember(state, onRetry) {
    EmitStateEvent(
      state = state, 
      onEvent = onRetry
    )
  }
  
  AppSnackbar(
    type = SnackbarType.Error,
    message = data.message,
    actionLabel = stringResource(R.string.text_csat_submit_try_again),
    onAction = onAction
  )
}
