/*
 * Fills a bottom navigation row with one item per BottomBarItem, in list order. An item shows as
 * selected when its route equals selectedRoute, so items sharing a route all show as selected
 * together.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navhost.BottomBarItem
import palette.NavigationSelectedColor
import theme.AppColors

internal class BottomNavigationItemsContent(
    val items: List<BottomBarItem>,
    val selectedRoute: String,
    val onItemSelected: Function1<BottomBarItem, Unit>,
    val modifier: Modifier
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = items.forEach { item ->
        scope.BottomNavigationItem(
            selected = selectedRoute == item.route,
            onClick = remember(onItemSelected, item) { { onItemSelected.invoke(item) } },
            icon = { NavigationItemIcon(item, selectedRoute, modifier)() },
            selectedContentColor = NavigationSelectedColor,
            unselectedContentColor = AppColors.navigationUnselectedContent
        )
    }
}
