/*
 * Draws the tab row indicator under the tab at tabIndex, positioned with tabIndicatorOffset.
 */
package app.cart.ui3

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

@Composable
fun TabIndicatorDrawer(
    tabPositions: List<TabPosition>,
    tabIndex: Int,
) {
    // tabIndex must be a valid index into tabPositions, or this lookup throws. TabsContent passes
    // its selectedIndex here.
    val indicatorModifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex])
    // The first tab uses its own indicator colour.
    val indicatorColor = if (tabIndex == 0) {
        AppTheme.colors.firstTabIndicator
    } else {
        AppTheme.colors.tabIndicator
    }
    TabRowDefaults.Indicator(modifier = indicatorModifier, color = indicatorColor)
}
