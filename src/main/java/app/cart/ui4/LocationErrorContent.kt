/*
 * Draws a 54 dp banner that reports a location error. A coloured indicator line sits behind a row
 * that holds the error message and a tappable action text. Tapping the action calls
 * checkLocationEvent. The two Long colours go straight to the indicator. Both texts are looked up
 * through StringResources each time the banner composes.
 */
@file:JvmName("LocationErrorContent")

package app.cart.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import app.indicator.IndicatorLine
import app.material.Text
import app.resources.StringResources
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
fun showLocationError(
    startColor: Long,
    endColor: Long,
    checkLocationEvent: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Top-start alignment places the indicator and the row from the same corner. The fixed height
    // keeps the banner at 54 dp whatever its content.
    Box(modifier = modifier.height(54.dp), contentAlignment = Alignment.TopStart) {
        // The indicator takes the end colour first and the start colour second.
        IndicatorLine(
            endColor,
            startColor,
            shape = RoundedCornerShape(0)
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The emoji is added in code, so it appears whatever the localised string says.
            val message = "💔 " + StringResources.getString(R.string.text_location_error)
            // Weight 1 gives the message the width that remains after the action text is measured,
            // so the action keeps its full width.
            Text(
                text = message,
                color = ColorPalette.messageText,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                style = ThemeAccess.typography.semiboldSmall
            )
            // The action is centred vertically while the row aligns its children to the top.
            // Tapping it calls checkLocationEvent with no arguments.
            Text(
                text = StringResources.getString(R.string.text_check_location),
                color = ColorPalette.actionText,
                style = ThemeAccess.typography.regularSubhead,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { checkLocationEvent() }
            )
        }
    }
}
