/*
 * Draws a full-width tappable bar on the surface colour, with a title and an optional subtitle.
 */
package bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTheme

/** Bar a guest sees under a listing; a tap on it calls [onClick] (the screens send it to login). */
@Composable
fun GuestBottomBar(title: String, subtitle: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the padding area also takes the tap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = title, style = AppTheme.typography.titleMedium)
        // An empty subtitle leaves its Text out entirely, so the bar is only as tall as the title.
        if (subtitle.isNotEmpty()) {
            Text(text = subtitle, style = AppTheme.typography.bodySmall)
        }
    }
}
