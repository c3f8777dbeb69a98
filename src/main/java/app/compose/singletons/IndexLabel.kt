/*
 * Draws an integer as white badge-styled text, padded 6dp horizontally and 2dp vertically;
 * ActionButton uses it for its count.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalTypography

@Composable
fun IndexLabel(
    index: Int,
) {
    Text(
        modifier = Modifier.padding(6.dp, 2.dp),
        text = index.toString(),
        color = Color.White,
        style = LocalTypography.current.badge,
    )
}
