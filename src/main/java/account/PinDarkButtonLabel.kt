/*
 * Renders a text label in the theme's semibold label style, colored space_black, with 4dp of
 * padding above and below.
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
private fun PinDarkButtonLabel(label: String) {
    Text(
        text = label,
        modifier = Modifier.padding(vertical = 4.dp),
        color = colorResource(R.color.space_black),
        style = ThemeAccess.typography.semiboldLabel,
    )
}
