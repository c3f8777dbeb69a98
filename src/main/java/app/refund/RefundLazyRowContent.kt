/*
 * Adds the refund row's items to a lazy list: a leading option item, one item for each entry of
 * uiState.images, and a trailing item that holds the upload icon. Taps on the leading item and on
 * the upload icon both call onBack. When an image is removed, onReasonSelected receives that
 * image's index.
 */
package app.refund

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.refund2.RequestRefundContentUiModel

fun LazyListScope.RefundLazyRowContent(
    uiState: RequestRefundContentUiModel,
    onBack: () -> Unit,
    onReasonSelected: (Int) -> Unit,
    isProofImageOptionVisible: Boolean,
) {
    item {
        RefundOptionItem(
            onClick = onBack
        )
    }

    // Each image gets its position in uiState.images, so removing the third image reports index 2.
    itemsIndexed(
        items = uiState.images
    ) { index, mediaPath ->
        UploadedImageItem(
            mediaPath = mediaPath,
            index = index,
            onImageRemoved = onReasonSelected
        )
    }

    item {
        // The upload icon is only shown while more proof images may be added
        if (isProofImageOptionVisible) {
            UploadFileIcon(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .clickable(
                        onClick = { onBack() }
                    ),
                imageModifier = Modifier
                    .size(64.dp),
                hintVisibility = true
            )
        }
    }
}
