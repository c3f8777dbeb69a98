/*
 * Builds the LazyRow body. It registers count items, and every item is drawn by the same
 * IndicatorItem carrying the selection and colors. A count of 0 adds no items.
 */
package app.indicator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class IndicatorRowContent(val count: Int, val selectedIndex: Int, val selectedColor: Color, val unselectedColor: Color) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(LazyRow: LazyListScope) {
        LazyRow.items(count, itemContent = IndicatorItem(selectedIndex, count, selectedColor, unselectedColor))
    }

}
