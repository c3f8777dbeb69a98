/*
 * Draws one dot of a page indicator for a lazy row item. The dot takes the selected or unselected
 * color by comparing the item index with the stored selection, and a gap follows each dot except
 * the last.
 */
package app.indicator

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
import kotlin.jvm.internal.Lambda

class IndicatorItem(val selectedIndex: Int, val count: Int, val selectedColor: Color, val unselectedColor: Color) : Lambda<Unit>(4), @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(items: LazyItemScope, index: Int) {
        // Exactly one index can match, and if selectedIndex is outside 0 until count then every
        // dot uses the unselected color.
        if (index == selectedIndex) {
            Box(modifier = Modifier.size(5.dp).clip(CircleShape).background(selectedColor))
        } else {
            Box(modifier = Modifier.size(5.dp).clip(CircleShape).background(unselectedColor))
        }
        // The gap is skipped for the final item. With count 3, spacers follow indices 0 and 1
        // only.
        if (index != count - 1) {
            // Horizontal padding of 2.dp on an empty Spacer gives it 4.dp of width.
            Spacer(Modifier.padding(horizontal = 2.dp))
        }
    }

}
