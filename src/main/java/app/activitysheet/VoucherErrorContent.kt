/*
 * Passes the title list, the dismiss and select callbacks and the modifier unchanged to
 * ActivityBottomSheet.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun VoucherErrorContent(
    modifier: Modifier = Modifier,
    title: ImmutableList<String>,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit
) {
    // The select callback receives an Int chosen inside ActivityBottomSheet.
    ActivityBottomSheet(
        title = title,
        onDismiss = onDismiss,
        onSelect = onSelect,
        modifier = modifier
    )
}
