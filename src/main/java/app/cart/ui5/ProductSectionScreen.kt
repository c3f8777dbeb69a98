/*
 * Draws a rounded, elevated tab row over a transparent surface and hands the tabs themselves to
 * ChannelTabListContent. It passes through the selection, the click callback and the three label
 * strings.
 */
package app.cart.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ProductSection(
    modifier: Modifier = Modifier
        .padding(horizontal = 16.dp),
    tabs: ImmutableList<HomeTabUiModel> = persistentListOf(),
    selectedIndex: Int = 0,
    onTabSelected: (Int, HomeTabUiModel) -> Unit = EmptyPlacementListener,
    firstLabel: String = "",
    secondLabel: String = "",
    thirdLabel: String = ""
) {
    // A single tab needs no tab row
    if (tabs.size <= 1) return
    // Reached only with at least two tabs, since an empty list also returns early above.
    Surface(modifier = modifier, color = Color.Transparent, elevation = 8.dp) {
        // Background and content color both use AppColors.tabRowBackground, and the modifier clips
        // to 8 dp corners and paints the background in the same rounded shape.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.tabRowBackground, RoundedCornerShape(8.dp))
                .padding(horizontal = 4.dp)
                .padding(top = 2.dp),
            backgroundColor = AppColors.tabRowBackground,
            contentColor = AppColors.tabRowBackground
        ) {
            // ChannelTabListContent returns a function that is called at once inside the TabRow
            // content, and tabCount always equals tabs.size.
            ChannelTabListContent(
                tabs = tabs,
                selectedIndex = selectedIndex,
                onTabSelected = onTabSelected,
                firstLabel = firstLabel,
                secondLabel = secondLabel,
                thirdLabel = thirdLabel,
                tabCount = tabs.size
            )()
        }
    }
}
