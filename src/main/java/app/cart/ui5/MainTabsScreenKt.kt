/*
 * Renders a bottom navigation bar with four tabs: home, cart, history and profile. Only the cart
 * tab shows a live badge, taken from a count observed on HomeScreenViewModel. The tab whose route
 * equals selectedRoute is marked selected. Selecting a tab passes only its route string to
 * onItemSelected.
 */
package app.cart.ui5

import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fendavel.shop.R
import app.navhost.BottomBarItem
import org.koin.androidx.compose.getViewModel
import app.home.viewmodel.HomeScreenViewModel

@Composable
fun HomeTabsScreen(
    modifier: Modifier = Modifier,
    selectedRoute: String = "/home",
    onItemSelected: (String) -> Unit = {},
) {
    val homeVm: HomeScreenViewModel = getViewModel()

    // observeAsState(0) shows 0 until the LiveData emits, and it recomposes the bar whenever the
    // count changes.
    val cartCount by homeVm.pageCountAlias.observeAsState(0)

    val tabItems = listOf(
        BottomBarItem(
            "/home",
            R.drawable.ic_home_active,
            R.drawable.ic_home_inactive,
            badgeCount = 0
        ),
        BottomBarItem(
            "/cart",
            R.drawable.ic_cart_active,
            R.drawable.ic_cart_inactive,
            badgeCount = cartCount
        ),
        BottomBarItem(
            "/history",
            R.drawable.ic_history_active,
            R.drawable.ic_history_inactive,
            badgeCount = 0
        ),
        BottomBarItem(
            "/profile",
            R.drawable.ic_account_active,
            R.drawable.ic_account_inactive,
            badgeCount = 0
        ),
    )

    BottomNavigation(backgroundColor = Color.White, contentColor = Color.Black) {
        // BottomNavigationItemsContent returns a function, which is invoked right away with the
        // BottomNavigation row scope as its argument.
        BottomNavigationItemsContent(
            items = tabItems,
            selectedRoute = selectedRoute,
            onItemSelected = { item -> onItemSelected(item.route) },
            modifier = modifier
        )(this)
    }
}
