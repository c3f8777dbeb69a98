/*
 * Adapts a shorter parameter list to the MainScreen overload that takes named providers, a banner
 * state and a tab callback. The providers, destination, nav controller and permission callback
 * pass through under new names, and voucherGimmickState becomes bannerState. Tab clicks reach the
 * caller only as the selected tab's route string through onResult.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.account.AccountComposableProvider
import app.cart.CartComposableProvider
import androidx.navigation.compose.rememberNavController
import app.navigation2.PermissionLauncher
import app.order.OrderComposableProvider
import app.state.ResultState2

/**
 * If no navController is passed, rememberNavController creates one that persists across
 * recompositions. startRoute defaults to "OLD", and both callbacks default to doing nothing.
 */
@Composable
fun MainScreen(
    homeProvider: PermissionLauncher,
    cartProvider: CartComposableProvider,
    orderProvider: OrderComposableProvider,
    accountProvider: AccountComposableProvider,
    destination: String,
    voucherGimmickState: ResultState2,
    startRoute: String = "OLD",
    navController: NavController = rememberNavController(),
    onPermissionResult: (Map<String, Boolean>) -> Unit = {},
    onResult: (String) -> Unit = {}
) {
    // Forwards only the route of the selected tab to the caller.
    val onTabSelected = remember(onResult) { { tab: BottomBarItem -> onResult(tab.route) } }
    // onTabSelected keeps the same instance until onResult changes, so the scaffold gets a stable
    // callback across recompositions.
    MainScreen(
        homeComposableProvider = homeProvider,
        cartComposableProvider = cartProvider,
        orderComposableProvider = orderProvider,
        accountComposableProvider = accountProvider,
        destination = destination,
        bannerState = voucherGimmickState,
        navController = navController,
        startDestination = startRoute,
        onPermissionResult = onPermissionResult,
        onBottomTabItemSelected = onTabSelected
    )
}
