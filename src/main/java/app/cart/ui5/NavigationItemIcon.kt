package app.cart.ui5

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.navhost.BottomBarItem

/**
 * A tab's icon: the active picture on the selected tab, the inactive one elsewhere, with the
 * tab's count in a badge while it is above zero.
 */
internal class NavigationItemIcon(
    private val item: BottomBarItem,
    private val selectedRoute: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        val icon = if (item.route == selectedRoute) item.activeIcon else item.inactiveIcon
        BadgedBox(
            badge = { if (item.badgeCount > 0) Badge { Text(item.badgeCount.toString()) } },
            modifier = modifier,
        ) {
            Icon(painter = painterResource(icon), contentDescription = item.route)
        }
    }
}
