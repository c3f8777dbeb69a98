/*
 * Draws a horizontal row of count small round dots for use as a position indicator. The dot at
 * selectedIndex gets the style's selected color and each other dot gets the unselected color. A
 * selectedIndex outside 0 until count leaves every dot unselected, and a count of zero draws
 * nothing.
 */
package app.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.ChipDimens

@Composable
fun ChipRow(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    style: ChipStyle = ChipStyle.BLUE_WHITE,
) {
    LazyRow(modifier = Modifier.wrapContentWidth().wrapContentHeight().then(modifier)) {
        items(count) { index ->
            when (index) {
                // Because the index is matched against selectedIndex, at most one dot is
                // highlighted.
                selectedIndex -> {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(style.selectedColor)
                    )
                }

                else -> {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(style.unselectedColor)
                    )
                }
            }
            // Spacers go only between dots, so a count of 3 gives two spacers and none after the
            // last dot.
            if (index != count - 1) {
                Spacer(modifier = Modifier.width(ChipDimens.spacing))
            }
        }
    }
}
