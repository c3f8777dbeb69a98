package app.cart.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.AppColors
import util.hexToColor

/** The page style's colour for the selected tab, else [default]; a blank style keeps [default]. */
private fun styledColor(selected: Boolean, hex: String, default: Color): Color =
    if (selected && hex.isNotBlank()) hexToColor(hex) else default

/** Border colour of the tab at [index]: the style's colour when it is the selected one. */
internal class TabBorderColorProvider(
    private val selectedIndex: Int,
    private val index: Int,
    private val colorHex: String
) : () -> Color {
    override fun invoke(): Color =
        styledColor(selectedIndex == index, colorHex, if (selectedIndex == index) AppColors.tabSelected else AppColors.BorderDefault)
}

/** Background colour of the tab at [index]: the style's colour when it is the selected one. */
internal class TabBackgroundColorProvider(
    private val selectedIndex: Int,
    private val index: Int,
    private val colorHex: String
) : () -> Color {
    override fun invoke(): Color = styledColor(selectedIndex == index, colorHex, AppColors.tabBackground)
}

/** One home tab: its icon and title, the title in the style's text colour when selected. */
internal class TabContent(
    private val selectedIndex: Int,
    private val index: Int,
    private val tabCount: Int,
    private val tab: HomeTabUiModel,
    private val textColorHex: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val selected = selectedIndex == index
        Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (tab.imageUrl.isNotBlank()) {
                AsyncImage(model = tab.imageUrl, contentDescription = tab.title, modifier = Modifier.size(20.dp))
            }
            Text(
                text = tab.title,
                modifier = Modifier.padding(start = 4.dp),
                color = styledColor(selected, textColorHex, if (selected) AppColors.tabSelectedContent else AppColors.tabContent),
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                // With more than two tabs the titles share less width, so each keeps one line.
                maxLines = if (tabCount > 2) 1 else 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
