/*
 * Shows a button type picker and, only when sizes is not empty, a size picker. Each list is copied
 * into an immutable list before it is handed on. The type callback is wrapped in a
 * ForwardingSelectAction, which is rebuilt only when onItemSelected changes.
 */
package app.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.buttons.ButtonColor
import button.ButtonSize
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ButtonTypeSection(
    onItemSelected: (ButtonColor) -> Unit,
    items: List<ButtonColor>,
    sizes: List<ButtonSize>,
    onSizeSelected: (ButtonSize) -> Unit
) {
    val typeItems = items.toImmutableList()
    val onTypeSelected = remember(onItemSelected) { ForwardingSelectAction(onItemSelected) }
    SyncContent(
        label = "Button Type",
        onItemSelected = onTypeSelected,
        items = typeItems
    )
    // An empty sizes list hides the size picker entirely.
    if (sizes.isNotEmpty()) {
        val sizeItems = sizes.toImmutableList()
        ErrorContent(
            label = "Size",
            onItemSelected = onSizeSelected,
            items = sizeItems
        )
    }
}
