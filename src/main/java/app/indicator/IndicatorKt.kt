/*
 * Provides two indicator composables. IndicatorRow builds a lazy row of dots by handing an
 * IndicatorRowContent to LazyRow, and that content creates one IndicatorItem for every index.
 * IndicatorLine draws a clipped track in the unselected color with a thin bar in the selected
 * color at its start.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import palette.IndicatorUnselectedColor
import theme.AppColors

@Composable
fun IndicatorRow(count: Int, selectedIndex: Int, modifier: Modifier = Modifier, selectedColor: Color = AppColors.IndicatorActive, unselectedColor: Color = IndicatorUnselectedColor) {
    // Keyed on all four inputs, so the row body is rebuilt only when the count, selection or a
    // color changes, and recompositions otherwise reuse it.
    val content = remember(count, selectedIndex, selectedColor, unselectedColor) {
        IndicatorRowContent(count, selectedIndex, selectedColor, unselectedColor)
    }
    // The wrap modifiers come before the caller's modifier, so by default the row measures to the
    // width and height of its dots.
    LazyRow(modifier = Modifier.wrapContentWidth().wrapContentHeight().then(modifier), content = content)
}

@Composable
fun IndicatorLine(selectedColor: Color, unselectedColor: Color, modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(10)) {
    Column(modifier = modifier.fillMaxWidth().wrapContentSize(Alignment.Center)) {
        // The track fills the space the caller's modifier gives it, and the clip rounds both the
        // track and the bar inside it.
        Box(modifier = Modifier.fillMaxSize().clip(shape).background(unselectedColor)) {
            // The selected bar is always 4.dp wide and full height, pinned to the start edge. It
            // does not move with any index.
            Spacer(Modifier.width(4.dp).fillMaxHeight().background(selectedColor).align(Alignment.CenterStart))
        }
    }
}
