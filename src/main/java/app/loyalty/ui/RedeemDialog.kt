/*
 * Shows a modal confirmation dialog for redeeming a voucher. It wraps the shared content in a
 * rounded surface and passes the caller's callbacks straight through to it.
 */
package app.loyalty.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ui.model.VoucherUiModel

@Composable
fun RedeemDialog(
    voucherData: VoucherUiModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: (VoucherUiModel) -> Unit = {},
    onCancel: (VoucherUiModel) -> Unit = {},
) {
    // Back press and outside taps are disabled, so those gestures do not trigger onDismiss. The
    // buttons in the content call it instead.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            RedeemDialogContent(
                voucherData = voucherData,
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                onCancel = onCancel,
            )
        }
    }
}
