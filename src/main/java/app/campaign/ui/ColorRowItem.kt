/*
 * Draws one dot in a row of indicator dots for a given index. The dot is an 8dp circle filled with
 * selectedColor at selectedIndex and with defaultColor everywhere else, and a small gap follows it
 * unless it is the last dot.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ColorRowItem(
    private val selectedIndex: Int,
    private val count: Int,
    private val selectedColor: Color,
    private val defaultColor: Color,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(parent: LazyItemScope, index: Int) {
        with(parent) {
            // If selectedIndex is out of range, every dot is drawn in defaultColor.
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(selectedColor),
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(defaultColor),
                )
            }

            // count must equal the number of items emitted. With count 3, gaps follow indices 0
            // and 1 but not 2. The spacer has 2dp of padding on each side, which makes it 4dp
            // wide.
            if (index != count - 1) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                )
            }
        }
    }
}
