/*
 * Draws a round clickable button with a pencil icon and, when the count is not zero, a count badge
 * over its top edge. Both surfaces share one Box, and the button is pushed down 12dp. The badge is
 * aligned to the top center, so it overlaps the button's upper rim instead of sitting above it.
 * Colors come from LocalColors.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionButton(
    badgeCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // wrapContentSize keeps the Box only as large as the 48dp button plus its 12dp top offset,
    // inside 16dp of outer padding.
    Box(
        modifier = modifier.padding(16.dp).wrapContentSize(),
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.padding(top = 12.dp).size(48.dp),
            shape = CircleShape,
            color = LocalColors.current.actionButton,
        ) {
            Icon(
                imageVector = Icons.Default.Create,
                contentDescription = null,
            )
        }
        // badge is only shown for a non-zero count
        if (badgeCount != 0) {
            // Drawn after the button, so it lies on top of it.
            Surface(
                modifier = Modifier.align(Alignment.TopCenter),
                shape = RoundedCornerShape(16.dp),
                color = LocalColors.current.badge,
            ) {
                // The count is shown as plain text, so a negative value keeps its minus sign.
                IndexLabel(index = badgeCount)
            }
        }
    }
}
