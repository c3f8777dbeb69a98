/*
 * Builds the order history screen. It turns the view model's delivery types into UI models and
 * asks for both location permissions, fetching tickers with the result. Lifecycle events drive
 * loading: create runs the listener and pushes login state to the hosting context. Start refreshes
 * delivery types, history, widgets and both order lists, adjusts the stored tab, then launches the
 * permission request, whose callback is the only place in this file that fetches tickers. The
 * assembled state goes to OrderHistoryContent inside a themed Scaffold.
 */
package app.order.history

import android.Manifest
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import app.descriptor.w0
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import app.state.results.DeliveryTypeState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import lifecycle.OnLifecycleEvent
import navigation.Navigator
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import theme.AppColors
import theme.AppTheme

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderViewModel = getViewModel(),
    navigator: Navigator = get(),
) {
    // The status bar color is set again on every recomposition.
    rememberSystemUiController().setStatusBarColor(AppColors.statusBar)
    // remember keeps the first value across recompositions, so this does not follow later login
    // changes unless something writes to it.
    val loggedInState = remember { mutableStateOf(viewModel.isLoggedIn()) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The cast throws ClassCastException if the hosting context does not implement
    // ProductInterface.
    val productInterface = context as ProductInterface
    var deliveryTypeList = remember { mutableStateListOf<DeliveryTypeUiModel>() }

    val deliveryState by viewModel.deliveryState.collectAsState()
    if (deliveryState is DeliveryTypeState.Success) {
        val deliveryTypes = (deliveryState as DeliveryTypeState.Success).data
        // Each recomposition with a Success state rebuilds the list from the data, replacing the
        // remembered list for that pass.
        deliveryTypeList =
            deliveryTypes.map {
                DeliveryTypeUiModel(
                    deliveryTypeCode = it.deliveryTypeCode,
                    deliveryTypeName = it.deliveryTypeName,
                    deliveryTypeSubtitle = it.deliveryTypeSubtitle,
                )
            }.toMutableStateList()
    }

    val permissionLauncher =
        rememberMultiplePermissionsState(
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        ) { isGrantedMap ->
            val isCoarseLocationGranted =
                isGrantedMap[Manifest.permission.ACCESS_COARSE_LOCATION]?.let { isGranted ->
                    isGranted
                } ?: run {
                    false
                }
            val isFineLocationGranted =
                isGrantedMap[Manifest.permission.ACCESS_FINE_LOCATION]?.let { isGranted ->
                    isGranted
                } ?: run {
                    false
                }
            // Tickers are fetched whatever the outcome, and the flag is true only when both are
            // granted, e.g. coarse alone gives false.
            val isLocationGranted = isCoarseLocationGranted && isFineLocationGranted
            viewModel.fetchTickers(isLocationGranted)
        }

    // Passes the remembered launcher to onLifecycleEvent, so the permission request starts from
    // the start event rather than during composition.
    OnLifecycleEvent { _, event ->
        onLifecycleEvent(
            viewModel = viewModel,
            productInterface = productInterface,
            permissionLauncher = permissionLauncher,
            event = event,
        )
    }

    Column(
        modifier = modifier.w0(),
    ) {
        AppTheme {
            Scaffold(
                topBar = { OrderHistoryTopBar() },
            ) {
                OrderHistoryContent(
                    viewModel,
                    loggedInState,
                    deliveryTypeList,
                    productInterface,
                    coroutineScope,
                    permissionLauncher,
                    context,
                    navigator,
                )
            }
        }
    }
}

/**
 * Maps lifecycle events to view model work; events other than create and start do nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun onLifecycleEvent(
    viewModel: OrderViewModel,
    productInterface: ProductInterface,
    permissionLauncher: MultiplePermissionsState,
    event: Lifecycle.Event,
) {
    when (event) {
        Lifecycle.Event.ON_CREATE -> {
            viewModel.lifecycleListener.onCreate()
            productInterface.updateLoginState(viewModel.isLoggedIn())
        }
        Lifecycle.Event.ON_START -> {
            viewModel.fetchDeliveryTypes()
            viewModel.fetchOrderHistory()
            viewModel.fetchOrderWidgets()
            viewModel.fetchOrders(false)
            viewModel.fetchOrders(true)
            // A stored GLOBAL tab is left as is; any other value is reset to SUPER when logged in
            // or INSTANT otherwise, so a stale SUPER becomes INSTANT after logout.
            if (viewModel.appPreference.tab != "GLOBAL") {
                if (viewModel.isLoggedIn()) {
                    viewModel.appPreference.tab = "SUPER"
                } else {
                    viewModel.appPreference.tab = "INSTANT"
                }
            }
            // Runs on every start; the result callback above is what fetches tickers.
            permissionLauncher.launchMultiplePermissionRequest()
        }
        else -> {
        }
    }
}
