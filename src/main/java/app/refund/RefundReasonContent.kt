/*
 * Renders the evidence-upload section, forwarding its add-file and remove-file callbacks.
 */
package app.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.refund2.RequestRefundContentUiModel

@Composable
fun RefundReasonContent(
    reason: RequestRefundContentUiModel,
    enabled: Boolean,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Names change here: enabled becomes isUploading and onSelect is the remove-file handler with
    // its Int argument.
    EvidenceUploadSection(
        modifier = modifier,
        requestRefundContentUiModel = reason,
        isUploading = enabled,
        onClickAddFile = onClick,
        onRemoveFile = onSelect
    )
}
