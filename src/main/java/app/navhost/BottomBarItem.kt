/*
 * Bottom tab data, where every field defaults to an empty string or zero.
 */
package app.navhost

data class BottomBarItem(
    val route: String = "",
    val activeIcon: Int = 0,
    val inactiveIcon: Int = 0,
    val badgeCount: Int = 0
)
