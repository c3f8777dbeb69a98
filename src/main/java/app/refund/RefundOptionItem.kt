/*
 * Shows the upload-file icon as a tappable 64 dp item with 6 dp horizontal padding.
 */
package app.refund

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RefundOptionItem(onClick: () -> Unit) {
    // Padding comes before clickable, so the padded gap lies outside the touch area.
    UploadFileIcon(
        Modifier
            .padding(horizontal = 6.dp)
            .clickable { onClick() },
        Modifier.size(64.dp)
    )
}
