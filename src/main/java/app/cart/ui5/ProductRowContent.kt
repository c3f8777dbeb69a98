/*
 * Draws a navigation item's icon inside a horizontally centred column, and wraps it in a badge
 * when badgeCount is positive.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import bottomnav.NavigationItem

internal class ProductRowContent(
    private val item: NavigationItem,
    private val text: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A badgeCount of zero or less shows the plain icon with no badge.
            if (item.badgeCount > 0) {
                // The badge slot receives modifier and the icon slot receives text, and each
                // builds its helper object and invokes it immediately.
                BadgedBox(
                    badge = { NavItemBadge(modifier, item)() },
                    content = { NavItemIcon(text, item)() }
                )
            } else {
                // Selected items show their selected icon.
                Icon(
                    painter = painterResource(if (text == item.title) item.selectedIcon else item.unselectedIcon),
                    contentDescription = item.title
                )
            }
        }
    }
}
