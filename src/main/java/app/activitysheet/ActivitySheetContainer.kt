/*
 * Shows a list of options in a dialog and reports taps by position. Each option is drawn as its
 * toString() text, a tap passes its index in items to onSelect, and dismissing the dialog calls
 * onDismiss.
 */
package app.activitysheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object ActivitySheetContainer {
    @Composable
    fun ActivityBottomSheet(
        modifier: Modifier = Modifier,
        items: ImmutableList<ActivitySheetOption> = persistentListOf(),
        onSelect: (Int) -> Unit = {},
        onDismiss: () -> Unit = {},
    ) {
        // The wrapper lambda is remembered with onDismiss as the key, so it is rebuilt only when a
        // different onDismiss is passed.
        Dialog(onDismissRequest = remember(onDismiss) { { onDismiss() } }) {
            Column {
                items.forEachIndexed { index, option ->
                    Text(
                        text = option.toString(),
                        modifier = Modifier.clickable { onSelect(index) },
                    )
                }
            }
        }
    }
}
