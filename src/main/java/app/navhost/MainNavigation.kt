package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.account.AccountComposableProvider
import app.cart.CartComposableProvider
import app.coroutines.NavControllerFactory
import app.navigation2.PermissionLauncher
import app.order.OrderComposableProvider
import app.state.ResultState2

/**
 * The controller default is created inside composition. With no onResult given, tab selections
 * report nothing.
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
    navController: NavController = NavControllerFactory.rememberNavController(),
    onPermissionResult: (Map<String, Boolean>) -> Unit = {},
    onResult: (String) -> Unit = {}
) {
    // Forwards only the route of the selected tab to the caller.
    val onTabSelected = remember(onResult) { { tab: MainTab -> onResult(tab.route) } }
    // onTabSelected keeps the same instance until onResult changes, so MainScaffold gets a stable
    // callback across recompositions.
    MainScaffold(
        homeProvider = homeProvider,
        cartProvider = cartProvider,
        orderProvider = orderProvider,
        accountProvider = accountProvider,
        destination = destination,
        voucherGimmickState = voucherGimmickState,
        navController = navController,
        startRoute = startRoute,
        onPermissionResult = onPermissionResult,
        onTabSelected = onTabSelected
    )
}
