/*
 * Defines the four bottom-navigation tabs, each pairing active and inactive drawable resource IDs
 * with a route string.
 */
package app.nav

import androidx.annotation.DrawableRes
import com.fendavel.shop.R

enum class NavTab(
    @DrawableRes
    val activeIcon: Int,
    @DrawableRes
    val inactiveIcon: Int,
    val route: String
) {
    Home(
        activeIcon = R.drawable.ic_home_active,
        inactiveIcon = R.drawable.ic_home_inactive,
        route = "/home"
    ),
    Cart(
        activeIcon = R.drawable.ic_cart_active,
        inactiveIcon = R.drawable.ic_cart_inactive,
        route = "/cart"
    ),
   History(
        activeIcon = R.drawable.ic_history_active,
        inactiveIcon = R.drawable.ic_history_inactive,
        route = "/history"
    ),
    /**
     * The route "/profile" does not match the entry name, so mapping between routes and tabs must
     * use route rather than name.
     */
    Account(
        activeIcon = R.drawable.ic_account_active,
        inactiveIcon = R.drawable.ic_account_inactive,
        route = "/profile"
    )
}
