/*
 * Emits a run of 8 dp circular dots into a lazy list, one item per index from 0 to count - 1. Each
 * dot is colored by whether its index equals selectedIndex, and spacers separate neighbouring
 * dots.
 */
package app.fenmerix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A row of dots, one per item; the dot at [selectedIndex] is drawn in [selectedColor]. */
class LazyRowLambda(
    private val count: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long
        ) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // With count 0 nothing is emitted; a selectedIndex outside 0 until count leaves every dot
        // in unselectedColor.
        scope.items(count) { index ->
            val isSelected = index == selectedIndex
            if (isSelected) {
                // The colors are stored as Long and reinterpreted with toULong, because Color's
                // packed value constructor takes a ULong.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color(selectedColor.toULong()))
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color(unselectedColor.toULong()))
                )
            }
            // The spacer is left out only after the last index, so count 3 gives dot, spacer, dot,
            // spacer, dot.
            if (index != count - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}
