/*
 * Draws a compact button: a 16 dp icon before a label inside a rounded outline, with one tap
 * handler for the whole row.
 */
package button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A small outlined button: an icon before a short label. */
@Composable
fun IconTextButton(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters. The border sits at the outer edge, the click area covers it, and the
    // padding then insets the icon and label.
    Row(
        modifier = modifier
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unspecified tint keeps the painter's own colours. Since contentDescription is null,
        // accessibility reads only the label.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Unspecified)
        Text(text = text, modifier = Modifier.padding(start = 4.dp), style = AppTheme.typography.hint)
    }
}
