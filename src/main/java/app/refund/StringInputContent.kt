/*
 * Renders the detail complaint-reason field for the given text, passing each change to
 * onValueChange.
 */
package app.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StringInputContent(text: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    DetailComplaintReasonField(
        detailComplaintReason = text,
        onDetailComplaintReasonValueChange = onValueChange,
        modifier = modifier
    )
}
