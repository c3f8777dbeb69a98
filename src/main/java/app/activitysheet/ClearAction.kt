/*
 * Shows a dialog whose content comes from ClearActionDefaults and which ignores back presses and
 * outside taps; any dismiss request it still receives goes to onClick.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows a dialog that calls [onClick] when it is dismissed.
 */
@Composable
fun ClearAction(onClick: () -> Unit = ClearActionNoOp) {
  Dialog(
    onDismissRequest = { onClick() },
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    content = ClearActionDefaults.dialogContent
  )
}

private object ClearActionNoOp : () -> Unit {
  override fun invoke() {}
}
