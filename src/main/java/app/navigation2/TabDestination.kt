/*
 * Lists the app's tab destinations, each with a fixed route path string.
 */
package app.navigation2

enum class TabDestination(val route: String) {
    HOME("/home"),
    CART("/cart"),
    ORDERS("/history"),
    ACCOUNT("/profile"),
}
