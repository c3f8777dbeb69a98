/*
 * Renders a text label in the theme's semibold label style, colored white, with 4dp of padding
 * above and below.
 */
package account

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
private fun PinLightButtonLabel(label: String) {
    // The vertical padding adds 8dp to the label's height, 4dp on each side.
    Text(
        text = label,
        modifier = Modifier.padding(vertical = 4.dp),
        color = colorResource(R.color.white),
        style = ThemeAccess.typography.semiboldLabel,
    )
}
