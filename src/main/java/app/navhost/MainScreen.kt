/*
 * Lays out the main tabbed screen as a Scaffold. Its bottom bar holds an optional voucher banner
 * above the tab row, and its body is the NavGraph, which is fed the per-tab content providers. The
 * observed back stack decides whether the banner shows. Tab clicks navigate through the same
 * NavController that NavGraph receives, so the controller passed in must be a NavHostController
 * for the cast below to succeed.
 */
package app.navhost

import alerts.VoucherGimmickComponent
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.cart.ui5.HomeTabsScreen
import app.customer.address.VoucherGimmickUiModel
import app.navigation2.PermissionLauncher
import app.state.ResultState2
import ui.contract.AccountContentSlot
import ui.contract.ContentSlot

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun MainScreen(
    homeComposableProvider: PermissionLauncher,
    cartComposableProvider: ContentSlot,
    orderComposableProvider: OrderContentSlot,
    accountComposableProvider: AccountContentSlot,
    destination: String,
    modifier: Modifier = Modifier,
    bannerState: ResultState2 = ResultState2.Loading,
    navController: NavController = rememberNavController(),
    startDestination: String = "OLD",
    onPermissionResult: (Map<String, Boolean>) -> Unit = {},
    onBottomTabItemSelected: (BottomBarItem) -> Unit = {},
) {
    // Observed as state so the bar recomposes whenever the back stack changes.
    val currentDestination by navController.currentBackStackEntryAsState()
    // Falls back to "/home" when there is no entry or route yet, so the banner shows on first
    // composition.
    val selectedItem =
        currentDestination
            ?.destination
            ?.route ?: "/home"
    // Read directly from the controller rather than from the observed state, and also defaults to
    // "/home". This is the route the tab row highlights.
    val currentRoute = navController.currentDestination?.route ?: "/home"
    Scaffold(
        modifier =
            modifier.semantics {
                // Exposes test tags as resource ids so UI test tools can find nodes.
                testTagsAsResourceId = true
            },
        bottomBar = {
            Column {
                // The voucher banner appears only while the home route is selected.
                if (selectedItem == "/home") {
                    // While bannerState is Loading or any state other than Success, a default
                    // VoucherGimmickUiModel is shown.
                    val voucherGimmickUiModel =
                        when (bannerState) {
                            is ResultState2.Success -> bannerState.data
                            else -> VoucherGimmickUiModel()
                        }
                    VoucherGimmickComponent(
                        colorHexes = voucherGimmickUiModel.bgColor,
                        text = voucherGimmickUiModel.title,
                        iconUrl = voucherGimmickUiModel.iconURL,
                    )
                }
                // Each selection is reported to onBottomTabItemSelected first, even for the
                // current tab. Navigation happens only when the route differs, so tapping "/home"
                // while on "/home" skips navigation.
                HomeTabsScreen(
                    selectedRoute = currentRoute,
                    onItemSelected = { route ->
                        val item = BottomBarItem(route)
                        onBottomTabItemSelected(item)
                        if (item.route != selectedItem) {
                            navController.navigate(item.route) {
                                // Pops back to the graph's start destination, inclusive, so
                                // switching tabs doesn't pile screens up. This step is skipped if
                                // the graph has no start route.
                                navController.graph.startDestinationRoute?.let { route ->
                                    popUpTo(route) {
                                        inclusive = true
                                    }
                                }
                                // Avoids a duplicate copy of the target on top, and restoreState
                                // asks to restore any state saved for it.
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                )
            }
        },
    ) {
        // Applies the Scaffold's padding so content is not hidden behind the bottom bar.
        Box(modifier = Modifier.padding(paddingValues = it)) {
            // The cast throws if the supplied controller is not a NavHostController. The default
            // from rememberNavController is one.
            NavGraph(
                homeComposableProvider,
                cartComposableProvider,
                orderComposableProvider,
                accountComposableProvider,
                destination,
                navController as NavHostController,
                startDestination,
                onPermissionResult,
            )
        }
    }
}
