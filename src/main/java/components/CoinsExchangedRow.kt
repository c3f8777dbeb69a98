/*
 * Draws one order detail row, with a label on the left and the coin count on the right.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/** Order detail row with the coins exchanged on the order; nothing is drawn without any. */
@Composable
fun coinsExchangedRow(points: Int?, modifier: Modifier = Modifier) {
    // Null is treated as zero, so a missing value and a zero value both draw nothing.
    val coins = points ?: 0
    // Negative counts are hidden as well.
    if (coins <= 0) return
    // The label's weight takes up the free width, which pushes the count to the end of the row.
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = "Total koin ditukar",
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            style = ThemeAccess.typography.bodyStyle
        )
        Text(
            text = "$coins Koin",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = ThemeAccess.typography.titleStyle
        )
    }
}
