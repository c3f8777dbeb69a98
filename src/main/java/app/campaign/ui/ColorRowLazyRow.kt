/*
 * Adds count indicator dots to a lazy list. All of them are drawn by one shared ColorRowItem that
 * gets the same count, so only the last dot has no gap. A count of 0 adds no dots.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

private class ColorRowLazyRow(
    private val count: Int,
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val defaultColor: Color,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.items(
            count = count,
            itemContent = ColorRowItem(selectedIndex, count, selectedColor, defaultColor)
        )
    }
}
