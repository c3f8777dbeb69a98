/*
 * Renders ComplaintReasonPicker, forwarding the click callback as its open-reason handler and the
 * label as the shown reason.
 */
package app.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionButtonContent(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier
) {
    ComplaintReasonPicker(
        onShowSelectComplaintReason = onClick,
        complaintReason = label,
        modifier = modifier
    )
}
