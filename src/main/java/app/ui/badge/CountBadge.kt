/*
 * Draws a count as white text centred in a brand-coloured circle. The outer Box takes the caller's
 * modifier and centres the badge within it.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.Typography2

/** [count] in white on a small brand-coloured circle. */
@Composable
fun CountBadge(modifier: Modifier = Modifier, count: Int) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A 20dp minimum with 6dp side padding keeps one digit in a 20dp circle. Longer counts
        // widen the badge, and CircleShape rounds its ends into a pill.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
                .background(AppColors.chipSelected, CircleShape)
                .padding(horizontal = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // Shows the number as given, with no cap on large counts and no hiding of zero.
            Text(text = count.toString(), color = AppColors.white, style = Typography2.regularCaption)
        }
    }
}
