/*
 * Wraps LabeledColumnComposable in a full-width Surface with rounded corners and passes it all
 * four arguments unchanged. There is no modifier parameter, so callers cannot resize this surface.
 */
package app.activitysheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun VoucherInputContent(
    title: ImmutableList<String>,
    onSelect: (Int) -> Unit,
    changed: Int,
    onDismiss: () -> Unit
) {
    // An Int given to RoundedCornerShape is a percent of the smaller side. On a 360 by 200dp
    // surface, every corner gets a 20dp radius.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10)
    ) {
        LabeledColumnComposable(
            onDismiss = onDismiss,
            changed = changed,
            title = title,
            onSelect = onSelect
        )
    }
}
