/*
 * Renders one bordered, rounded tab per entry of tabs, each in its own padded column, and reports
 * a click as that tab's index together with its model. Border and background colors come from
 * provider objects given the selected index, the tab's own index and a label string; the third
 * label and tabCount go to TabContent. The loop emits the columns straight into whatever layout
 * calls invoke.
 */
package app.cart.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal class ChannelTabListContent(
    val selectedIndex: Int,
    val tabCount: Int,
    val firstLabel: String,
    val secondLabel: String,
    val thirdLabel: String,
    val onTabSelected: Function2<Int, HomeTabUiModel, Unit>,
    val tabs: kotlinx.collections.immutable.ImmutableList<HomeTabUiModel>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        tabs.forEachIndexed { index, tab ->
            Column(modifier = Modifier.padding(vertical = 4.dp)) {
                // Recreated only when selectedIndex changes; derivedStateOf then exposes the
                // provider's result as observable state.
                val borderColor = remember(selectedIndex) {
                    derivedStateOf(TabBorderColorProvider(selectedIndex, index, firstLabel))
                }
                val backgroundColor = remember(selectedIndex) {
                    derivedStateOf(TabBackgroundColorProvider(selectedIndex, index, secondLabel))
                }
                val cornerRadius = 8.dp
                val tabModifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, borderColor.value, RoundedCornerShape(cornerRadius))
                    .background(backgroundColor.value, RoundedCornerShape(cornerRadius))
                    .testTag(if (index == 0) "tabInstantHome" else "tabSupermarketHome")
                Tab(
                    selected = selectedIndex == index,
                    onClick = remember(onTabSelected, index, tab) { { onTabSelected.invoke(index, tab) } },
                    modifier = tabModifier,
                    selectedContentColor = AppTheme.colors.tabSelectedContent,
                    unselectedContentColor = AppTheme.colors.tabUnselectedContent,
                    content = TabContent(selectedIndex, index, tabCount, tab, thirdLabel)
                )
            }
        }
}
