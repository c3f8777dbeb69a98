/*
 * Builds the navigation host with four routes, starting at destination, and uses startRoute to
 * decide how the /home screen asks for permissions. The graph builder lambda is remembered and
 * keyed on startRoute, every provider and the permission callback, so it is rebuilt only when one
 * of them changes.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.account.AccountComposableProvider
import app.cart.CartComposableProvider
import androidx.navigation.compose.rememberNavController
import app.navigation2.PermissionLauncher
import app.order.OrderComposableProvider

@Composable
 fun NavGraph(
    homeProvider: PermissionLauncher,
    cartProvider: CartComposableProvider,
    orderProvider: OrderComposableProvider,
    accountProvider: AccountComposableProvider,
    destination: String,
    navController: NavHostController = rememberNavController(),
    startRoute: String = "OLD",
    onPermissionResult: (Map<String, Boolean>) -> Unit = {}
) {
    NavHost(
        navController,
        destination,
        builder = remember<NavGraphBuilder.() -> Unit>(
            startRoute,
            homeProvider,
            onPermissionResult,
            cartProvider,
            orderProvider,
            accountProvider
        ) {
            {
                // Only the exact string "GLOBAL" selects the permission request. Any other value,
                // including the default "OLD", selects the rationale request, and both forward
                // their results to onPermissionResult.
                if (startRoute == "GLOBAL") {
                    composable("/home") { homeProvider.launchPermissionRequest(onPermissionResult) }
                } else {
                    composable("/home") { homeProvider.launchRationaleRequest(onPermissionResult) }
                }
                // The remaining routes each render their provider with no arguments.
                composable("/cart") { cartProvider.render() }
                composable("/history") { orderProvider.render() }
                composable("/profile") { accountProvider.render() }
            }
        }
    )
}
