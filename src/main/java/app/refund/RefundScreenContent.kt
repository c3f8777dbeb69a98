/*
 * Shows the refund content as one horizontal lazy row whose items come from RefundLazyRowContent.
 */
package app.refund

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.refund2.RequestRefundContentUiModel

@Composable
fun RefundScreenContent(
    uiState: RequestRefundContentUiModel,
    onReasonSelected: () -> Unit,
    isProofImageOptionVisible: Boolean,
    onImageRemoved: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(modifier = modifier) {
        // onReasonSelected becomes the extension's onBack, and onImageRemoved becomes its
        // onReasonSelected, so index-based removals reach onImageRemoved.
        RefundLazyRowContent(
            uiState = uiState,
            onBack = onReasonSelected,
            onReasonSelected = onImageRemoved,
            isProofImageOptionVisible = isProofImageOptionVisible
        )
    }
}
