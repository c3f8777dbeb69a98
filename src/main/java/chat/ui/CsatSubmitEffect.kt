/*
 * Runs as a suspending callback and picks the snackbar host from the PlaceholderState captured at
 * construction.
 */
package chat.ui

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.chat.PlaceholderState
import com.fendavel.shop.R
import kotlinx.coroutines.CoroutineScope

// Shows a snackbar with the outcome of the CSAT submission.
internal class CsatSubmitEffect(
  private val chatState: PlaceholderState,
  private val successSnackbarState: SnackbarHostState,
  private val context: Context,
  private val failureSnackbarState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Idle counts as a successful submit. Error shows the failure text with a try-again action
    // label. Any other state shows nothing.
    if (chatState is PlaceholderState.Idle) {
      successSnackbarState.showSnackbar(context.getString(R.string.text_csat_submit_success))
    } else if (chatState is PlaceholderState.Error) {
      // showSnackbar suspends until the snackbar is dismissed or its action is taken, so this call
      // returns only then.
      failureSnackbarState.showSnackbar(
        context.getString(R.string.text_csat_submit_failed),
        context.getString(R.string.text_csat_submit_try_again)
      )
    }
  }
}
