package com.fendavel.shop.feature.home.view.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import b5.b0_2
import callback.AddressResultObserver
import callback.WebViewFeatureCallback
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import config.ConfigRepository
import connectivity.ConnectivityAwareScreen
import connectivity.ConnectivityMonitorInitializer
import firstfeature.FirstFeatureApi
import fourthfeature.FourthFeatureApi
import g.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.material.b7_2
import location.LocationUtils
import navigation.HomeActionListener
import navigation.HomeNavigationListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import provider.ServiceProvider
import secondfeature.SecondFeatureApi
import app.state.AppUpdateState
import state.HomeUiState
import theme.AppTheme
import thirdfeature.ThirdFeatureApi
import util.ValueUtils
import viewmodel.HideSidebarJob
import app.home.viewmodel.HomeScreenViewModel
import viewmodel.LoadVmAddressJob
import viewmodel.RefreshHomeJob
import viewmodel.ResumeRefreshJob
import viewmodel.ResumeSyncJob
import viewmodel.ShowSidebarJob
import viewmodel.UpdateFlagsJob
import viewmodel.WebViewSetupJob

class CustomerHomeContainerActivity : ComponentActivity(), HomeNavigationListener, HomeActionListener {

    val serviceProvider: ServiceProvider by inject()

    private val configRepository: ConfigRepository by inject()

    internal val navController: b0_2 by inject()

    val homeViewModel: HomeScreenViewModel by viewModel()

    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    internal var menuRoute: String = ""

    internal val firstServiceLazy = lazy {
        serviceProvider.provide(FirstFeatureApi::class).initialize()
    }
    internal val secondServiceLazy = lazy {
        serviceProvider.provide(SecondFeatureApi::class).initialize()
    }
    internal val thirdServiceLazy = lazy {
        serviceProvider.provide(ThirdFeatureApi::class).initialize()
    }
    internal val fourthServiceLazy = lazy {
        serviceProvider.provide(FourthFeatureApi::class).initialize()
    }

    /**
     * Registered when the activity is constructed, as result launchers must be. Any result other
     * than RESULT_OK closes every activity in this task's affinity, not just this one.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                LocationUtils.requestCurrentLocation(this, DetectLocationRef(this))
            } else {
                finishAffinity()
            }
        }

    companion object {
        @JvmStatic
        fun publishLocation(activity: CustomerHomeContainerActivity, location: Location) {
            activity.homeViewModel.currentLocation.value = Pair(location.latitude, location.longitude)
        }
    }

    override fun handleBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun refreshHome() {
        val viewModel = this.homeViewModel
        viewModel.viewModelScope.launch(block = RefreshHomeJob(viewModel))
    }

    override fun setSidebarVisible(visible: Boolean) {
        val viewModel = this.homeViewModel
        if (visible) {
            viewModel.viewModelScope.launch(block = ShowSidebarJob(viewModel))
        } else {
            viewModel.viewModelScope.launch(block = HideSidebarJob(viewModel))
        }
    }

    override fun updateFlags(flag1: Boolean, flag2: Boolean) {
        val viewModel = this.homeViewModel
        viewModel.viewModelScope.launch(block = UpdateFlagsJob(flag1, viewModel, flag2))
    }

    override fun registerBackCallback() {
        // This flag lives in the closure of this callback only, so each call to
        // registerBackCallback gets its own flag.
        var doubleBackToExitPressedOnce = false
        val dispatcher = this.onBackPressedDispatcher
        dispatcher.addCallback(this) {
            val viewModel = this@CustomerHomeContainerActivity.homeViewModel
            val backStackList = viewModel.routeBackStack.value
            // With a stack of ["/home", "/cart"], lastIndex is 1, so previousRoute is "/home".
            // With ["/home"], -1 is coerced to 0, so previousRoute is the only entry. An empty
            // list coerces -2 to 0 and gets null.
            val currentIndex = ValueUtils.orZero(backStackList?.lastIndex)
            val previousIndex = currentIndex - 1

            val previousRoute = viewModel.routeBackStack.value?.getOrNull(previousIndex.coerceAtLeast(0))

            if (this@CustomerHomeContainerActivity.homeViewModel.isTopLevelScreen() && previousRoute == "/home") {
                // A second back press within two seconds closes the screen.
                if (doubleBackToExitPressedOnce) {
                    // The home type is reset to "GLOBAL" before every exit path from a top-level
                    // screen.
                    this@CustomerHomeContainerActivity.homeViewModel.homePreferences.setHomeType("GLOBAL")
                    this@CustomerHomeContainerActivity.finish()
                } else {
                    doubleBackToExitPressedOnce = true
                    val rootView = this@CustomerHomeContainerActivity.findViewById<View>(android.R.id.content)
                    val message = this@CustomerHomeContainerActivity.resources.getString(R.string.back_pressed)
                    ValueUtils.showMessage(rootView, message)
                    val handler = Handler(Looper.getMainLooper())
                    // Resets the flag after 2000 ms, so only two presses within that window reach
                    // finish().
                    handler.postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
                }
            } else if (this@CustomerHomeContainerActivity.homeViewModel.isTopLevelScreen() && previousRoute != "/home") {
                // When this activity is the task root, back never leaves the app from here. The
                // stack is reset to a single "/home" and shown instead.
                if (!this@CustomerHomeContainerActivity.isTaskRoot) {
                    this@CustomerHomeContainerActivity.homeViewModel.homePreferences.setHomeType("GLOBAL")
                    this@CustomerHomeContainerActivity.finish()
                } else {
                    this@CustomerHomeContainerActivity.homeViewModel.routeBackStack.j(mutableListOf("/home"))
                    this@CustomerHomeContainerActivity.handleNavController("/home")
                }
            } else {
                // Navigation happens before the pop. The pop is skipped at size 1, so the stack
                // never becomes empty through this branch.
                this@CustomerHomeContainerActivity.handleNavController(previousRoute)
                val vm = this@CustomerHomeContainerActivity.homeViewModel
                val stackList = vm.routeBackStack.value?.toMutableList()
                if (ValueUtils.orZero(stackList?.size) > 1) {
                    stackList?.removeLastOrNull()
                    vm.routeBackStack.j(stackList?.toList())
                }
            }
            kotlin.Unit
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Content is drawn behind the system bars, so the UI must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val viewModel = this.homeViewModel
        val webViewCallback = WebViewFeatureCallback(this)
        val savedAddress = viewModel.sessionStore.getSelectedAddress()
        val addressId = savedAddress?.globalId ?: 2
        val customerInfo = viewModel.sessionStore.getCustomerInfo()
        val customerId = customerInfo?.customerId ?: 0
        var webViewResponse = viewModel.sessionStore.getWebViewFeature()
        // Overrides url, globalID and featureId on the stored feature. A null feature stays null,
        // and setup is skipped.
        webViewResponse = webViewResponse?.copy(
            url = viewModel.sessionStore.getBaseUrl(),
            globalID = addressId.toString(),
            featureId = customerId.toString()
        )
        if (webViewResponse != null && !webViewResponse.isLoaded) {
            // Blocks the main thread in onCreate until setup completes, so it has finished before
            // any content is set.
            runBlocking(block = WebViewSetupJob(viewModel, webViewResponse, webViewCallback))
        }
        val homeTag = this.intent.getStringExtra("homeType")
        // An existing home type is overwritten only when the launch intent carries "homeType".
        if (homeTag != null) {
            this.homeViewModel.homePreferences.setHomeType(
                this@CustomerHomeContainerActivity.intent?.getStringExtra("homeType") ?: "GLOBAL"
            )
        }
        val extraMenu = intent?.getStringExtra("menu")
        this.menuRoute = extraMenu ?: "/home"

        fun openNetworkSettings() {
            startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        }

        val homeContent: @Composable () -> Unit = {
            val composeScope = rememberCoroutineScope()
            val snackbarHostState = remember { b7_2() }
            val permissionLauncher = rememberLauncherForActivityResult(
                e_2(),
                PermissionResultCallback(this@CustomerHomeContainerActivity)
            )
            val homeUiState = homeViewModel.homeUiState.observeAsState(HomeUiState.Loading)
            val snackbarData = homeViewModel.snackbarData.observeAsState(HomeSnackbarDataModel(0))
            val isPopupDisplayed = homeViewModel.isPopupDisplayed.observeAsState(false)
            val isPinCreated = homeViewModel.isPinCreated.observeAsState(false)
            val pinPopupEnabled = homeViewModel.homePreferences.isLoggedIn() &&
                homeViewModel.remoteConfig.getBoolean("rc_buyer_popup_pin_enabled")
            val showPinPopup = remember(pinPopupEnabled, isPopupDisplayed.value, isPinCreated.value) {
                // The remember keys rebuild this derived state whenever login/config, popup or PIN
                // state change.
                derivedStateOf(PinPopupVisibility(this@CustomerHomeContainerActivity, isPinCreated, isPopupDisplayed))
            }
            val appUpdateState = homeViewModel.appUpdateState.observeAsState(AppUpdateState.Idle)
            val appUpdateInfo = remember(appUpdateState.value) {
                derivedStateOf(AppUpdateInfoSelector(appUpdateState))
            }
            val showAppUpdate = remember(appUpdateInfo.value) {
                derivedStateOf(AppUpdateDialogVisibility(appUpdateInfo))
            }
            LaunchedEffect(
                snackbarData.value,
                ShowSnackbarEffect(composeScope, snackbarData, snackbarHostState, this@CustomerHomeContainerActivity)
            )
            AppTheme {
                HomeContainerScreen(
                    this@CustomerHomeContainerActivity,
                    snackbarHostState,
                    homeUiState,
                    showPinPopup,
                    permissionLauncher,
                    showAppUpdate,
                    appUpdateInfo
                )
            }
        }

        fun setupUI() {
            // The monitor is created only on first read, and at most once even if read from
            // several threads.
            val connectivityMonitor = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConnectivityMonitorInitializer(this))
            setContent {
                ConnectivityAwareScreen(
                    homeContent,
                    ::openNetworkSettings,
                    this@CustomerHomeContainerActivity,
                    connectivityMonitor
                )
            }

            // Selects the menu and navigates before the back callback is added. A callback added
            // later takes precedence in the dispatcher.
            homeViewModel.setCurrentMenu(menuRoute)
            handleNavController(menuRoute)
            registerBackCallback()

            // Only a "vmAddress" extra triggers the address load. A missing saved address passes 0
            // as the id.
            intent?.extras?.let { bundle ->
                bundle.getString("vmAddress")?.let { address ->
                    val addressViewModel = homeViewModel
                    val customerInfo = addressViewModel.sessionStore.getCustomerInfo()
                    val savedAddress = addressViewModel.sessionStore.getSelectedAddress()
                    val addressId = savedAddress?.addressId ?: 0
                    addressViewModel.viewModelScope.launch(
                        block = LoadVmAddressJob(address, addressViewModel, addressId, customerInfo)
                    )
                    // The observer is bound to this activity's lifecycle, so it stops receiving
                    // results once the activity is destroyed.
                    homeViewModel.vmAddressResult.observe(
                        this@CustomerHomeContainerActivity,
                        AddressResultObserver(this@CustomerHomeContainerActivity)
                    )
                }
            }
        }

        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        homeViewModel.isPaused.k(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleNavController reads the activity's own intent, which this method does not replace.
        // isSuper and the fallback navigation therefore come from that intent, not from the new
        // one.
        val menuRoute = intent?.getStringExtra("menu") ?: "/home"
        homeViewModel.setCurrentMenu(menuRoute)
        handleNavController(menuRoute)
        homeViewModel.pushNotification.manager.instance.intentHandler.handleExtras(intent?.extras)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = this.homeViewModel
        viewModel.viewModelScope.launch(block = ShowSidebarJob(viewModel))
        viewModel.viewModelScope.launch(block = HideSidebarJob(viewModel))
        viewModel.viewModelScope.launch(block = ResumeSyncJob(viewModel))
        this.homeViewModel.onScreenResumed()
        viewModel.viewModelScope.launch(block = ResumeRefreshJob(viewModel))
    }

    override fun onStop() {
        super.onStop()
        // onStop marks the screen paused; onDestroy and a completed handleNavController clear it.
        homeViewModel.isPaused.k(true)
    }

    fun handleNavController(route: String?) {
        if (route == "/cart") {
            // "/cart" is marked paused before the coroutine runs. Failures inside runCatching are
            // not rethrown, so the final reset to false happens only if every earlier step
            // succeeded.
            homeViewModel.isPaused.k(true)
        }

        coroutineScope.launch {
            runCatching {
                // The extra defaults to the stored super mode. A null intent gives false.
                val isSuper = intent?.getBooleanExtra("isSuper", homeViewModel.homePreferences.isSuperMode()) ?: false
                homeViewModel.homePreferences.setSuperMode(isSuper)

                if (!route.isNullOrBlank()) {
                    // Pops up to and including the start route, so each menu switch leaves a
                    // single top entry. launchSingleTop avoids stacking a second copy, and
                    // restoreState brings back the route's saved state.
                    navController.l(route) {
                        val startRoute = navController.g().h1
                        if (startRoute != null) {
                            popUpTo(startRoute) {
                                inclusive = true
                            }
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                } else {
                    // A null or blank route hands the whole intent over instead of a route.
                    navController.i(intent)
                }

                // Removes the consumed menu extra, so a later read from this intent finds none and
                // falls back to "/home".
                intent?.removeExtra("menu")
                homeViewModel.isPaused.k(false)
            }
        }
    }
}
