/*
 * Defines two message styles by their background colour, and the small info icon shown before a
 * message overlay's text.
 */
package app.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.message.MessageStyle
import theme.AppColors
import theme.ThemeAccess

/** The error message style. */
class EditModeSearchPlaceViewModel : MessageStyle {
    override val color = AppColors.errorBackground
}

/** The banner message style. */
class ChipSpacers : MessageStyle {
    override val color = AppColors.infoBackground
}

/** The icon before the text of a message overlay. */
@Composable
fun LeadingIcon(theme: ThemeAccess) {
    // The icon is decorative, so it has no content description; it is tinted with the theme's text
    // colour, and its 8dp end padding separates it from the text.
    Icon(Icons.Filled.Info, contentDescription = null, tint = theme.colors.Text, modifier = Modifier.padding(end = 8.dp).size(16.dp))
}
