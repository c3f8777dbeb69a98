/*
 * Draws a login prompt above a bottom navigation bar that has one tab per entry of items. The tab
 * whose route equals the route string is highlighted. Nothing here changes route: a tab click only
 * hands its NavTab to onSelect, and the login click goes to onLoginClick. The caller must
 * therefore pass a new route for the highlight to move.
 */
package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.nav.NavTab
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import palette.Palette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.ThemeColors

@Composable
fun bottomNavigation(
    modifier: Modifier = Modifier,
    route: String = "/home",
    items: ImmutableList<NavTab> = NavTab
        .values()
        .toList()
        .toImmutableList(),
    guestModeConfig: GuestModeConfigDataModel = GuestModeConfigDataModel(),
    onLoginClick: () -> Unit = {},
    onSelect: (NavTab) -> Unit = {}
) {
    // The column is laid out with a plain Modifier; the modifier parameter is not applied to it.
    Column {
        // The login row sits above the bar and is drawn for every route, with its icon and text
        // taken from guestModeConfig.
        LoginButton(
            iconUrl = guestModeConfig.iconRegistration,
            title = guestModeConfig.textRegistration,
            onClick = onLoginClick,
        )

        BottomNavigation(
            backgroundColor = Color.White,
            contentColor = Color.Green,
        ) {
            // Tabs keep the order of items. A route that matches no tab leaves every tab
            // unselected, and tabs that share a route are all selected together.
            items.forEach {
                // The icon choice repeats the selected test, so the active icon always appears
                // alongside the selected colour.
                BottomNavigationItem(
                    selected = route == it.route,
                    onClick = {
                        onSelect(it)
                    },
                    icon = {
                        Icon(
                            painter = painterResource(
                                id = if (route == it.route) it.activeIcon else it.inactiveIcon
                            ),
                            contentDescription = it.route
                        )
                    },
                    selectedContentColor = Palette.selectedTabColor,
                    unselectedContentColor = ThemeColors.unselectedTabColor,
                )
            }
        }
    }
}
