/*
 * Hosts the customer home screen in Compose and connects navigation, back handling, location, deep
 * links and session data to one shared HomeScreenViewModel. In onCreate it reads session values,
 * may run the web view setup while blocking, records the home type, and picks the first route from
 * the "menu" extra (default "/home"). It then sets the content inside a connectivity wrapper,
 * passes the route to pushScreen and navigates to it. The view model's routeBackStack is the back
 * history that the back callback reads and trims. isPaused is set around navigation and lifecycle
 * changes, and navigation itself runs on a main-thread scope that onDestroy cancels.
 */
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
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import callback.HomeCallback
import callback.WebViewFeatureCallback
import app.home.viewmodel.fetchSuperCartUtils
import app.portal.deeplink.DeeplinkNavigator
import com.fendavel.shop.core.ktutil.callback.ActivityAttribute
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import com.fendavel.shop.core.ktutil.callback.StatusBarAttribute
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import app.config.RemoteConfig
import app.navigation2.NavigationHost
import app.state.ResultState2
import app.banner2.BannerState
import app.ui.content.ScreenContent
import portal.PortalNavigator
import ui.connectivity.ConnectionStatusContent
import ui.connectivity.LazyConnectivityObserver
import ui.contract.ModuleDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.LocationUtils
import navigation.HomeActionListener
import navigation.HomeNavigationListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.AppUpdateState
import app.state.ResultState
import androidx.lifecycle.Observer
import theme.AppTheme
import util.ValueUtils
import viewmodel.HideSidebarJob
import app.home.viewmodel.HomeScreenViewModel
import viewmodel.LoadVmAddressJob
import viewmodel.RefreshHomeJob
import viewmodel.ResumeRefreshJob
import viewmodel.ResumeSyncJob
import viewmodel.ShowSidebarJob
import app.home.viewmodel.UpdateFlagsJob
import viewmodel.WebViewSetupJob

/**
 * Implements the listener and attribute interfaces so composables and helpers can call back into
 * the activity for navigation, loading, cart and status-bar changes.
 */
class CustomerHomeContainerActivity : ComponentActivity(), HomeNavigationListener, HomeActionListener,
    ProductInterface, HomeCallback, ActivityAttribute, StatusBarAttribute {

    /**
     * Resolved through Koin injection the first time it is accessed.
     */
    val serviceProvider: PortalNavigator by inject()

    private val configRepository: RemoteConfig by inject()

    /**
     * Injected from Koin rather than created in composition, so handleNavController can navigate
     * it outside of Compose.
     */
    internal val navController: NavHostController by inject()

    val homeViewModel: HomeScreenViewModel by viewModel()

    /**
     * Runs on the main dispatcher and is cancelled in onDestroy, which drops any navigation still
     * pending from handleNavController.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set in onCreate from the "menu" extra, falling back to "/home".
     */
    internal var menuRoute: String = ""

    /**
     * Each lazy looks up its hub through serviceProvider only when its value is first read, not
     * while the activity is being built.
     */
    internal val firstServiceLazy = lazy {
        serviceProvider.requireHub(NavigationHost::class).navigator
    }
    internal val secondServiceLazy = lazy {
        serviceProvider.requireHub(ModuleDependencies::class).getRepository()
    }
    internal val thirdServiceLazy = lazy {
        serviceProvider.requireHub(BannerState::class).banner
    }
    internal val fourthServiceLazy = lazy {
        serviceProvider.requireHub(ScreenContent::class).palette
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. An OK result asks for the current location. Any other
     * result calls finishAffinity, which closes this activity and the ones below it in the task.
     */
    internal val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                LocationUtils.requestCurrentLocation(this, DetectLocationRef(this))
            } else {
                finishAffinity()
            }
        }

    companion object {
        const val INITIAL_FLAG = 0

        /**
         * Stores the latitude and longitude as a pair in currentLocation. Setting a LiveData value
         * must happen on the main thread.
         */
        @JvmStatic
        fun publishLocation(activity: CustomerHomeContainerActivity, location: Location) {
            activity.homeViewModel.currentLocation.value = Pair(location.latitude, location.longitude)
        }
    }

    override fun finishActivity() = finish()

    /** Dark status bar icons again, over the light home header. */
    override fun resetStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun handleBackPress() {
        // Goes through the dispatcher so that the callback added in registerBackCallback handles
        // the press instead of the activity finishing directly.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun refreshHome() {
        val viewModel = this.homeViewModel
        // Launched in viewModelScope, so the refresh keeps running even if the activity is
        // recreated.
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
        // This flag lives in the closure, so only this callback reads it or resets it.
        var doubleBackToExitPressedOnce = false
        val dispatcher = this.onBackPressedDispatcher
        // Passing the activity as owner ties the callback to its lifecycle.
        dispatcher.addCallback(this) {
            val viewModel = this@CustomerHomeContainerActivity.homeViewModel
            val backStackList = viewModel.routeBackStack.value
            // Traced from the end of routeBackStack: for ["/home","/a"], lastIndex is 1,
            // previousIndex is 0 and previousRoute is "/home". For ["/home"], previousIndex is -1
            // and is coerced to 0, so previousRoute is "/home" as well.
            val currentIndex = ValueUtils.orZero(backStackList?.lastIndex)
            val previousIndex = currentIndex - 1

            val previousRoute = viewModel.routeBackStack.value?.getOrNull(previousIndex.coerceAtLeast(0))

            // There are three cases. On a top-level screen that came from "/home", a double press
            // exits. On a top-level screen that came from elsewhere, the activity finishes or the
            // stack is reset to home. Otherwise the app navigates back one route and pops the
            // stack.
            if (this@CustomerHomeContainerActivity.homeViewModel.isTopLevelScreen() && previousRoute == "/home") {
                // A second back press within two seconds closes the screen.
                if (doubleBackToExitPressedOnce) {
                    // The home type is reset to "GLOBAL" before finishing.
                    this@CustomerHomeContainerActivity.homeViewModel.appPreference.saveHomeScreenType("GLOBAL")
                    this@CustomerHomeContainerActivity.finish()
                } else {
                    doubleBackToExitPressedOnce = true
                    val rootView = this@CustomerHomeContainerActivity.findViewById<View>(android.R.id.content)
                    val message = this@CustomerHomeContainerActivity.resources.getString(R.string.back_pressed)
                    ValueUtils.showMessage(rootView, message)
                    val handler = Handler(Looper.getMainLooper())
                    // The flag resets after 2000 ms on the main looper. A second press at 1.5 s
                    // exits, while one at 2.5 s only shows the message again.
                    handler.postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
                }
            } else if (this@CustomerHomeContainerActivity.homeViewModel.isTopLevelScreen() && previousRoute != "/home") {
                // When the activity is the task root, nothing lies beneath it, so instead of
                // finishing, the stack is reset to ["/home"] and the app navigates there.
                if (!this@CustomerHomeContainerActivity.isTaskRoot) {
                    this@CustomerHomeContainerActivity.homeViewModel.appPreference.saveHomeScreenType("GLOBAL")
                    this@CustomerHomeContainerActivity.finish()
                } else {
                    this@CustomerHomeContainerActivity.homeViewModel.routeBackStack.value = mutableListOf("/home")
                    this@CustomerHomeContainerActivity.handleNavController("/home")
                }
            } else {
                // It navigates first and then pops, and it pops only when the stack has more than
                // one entry, so the stack never becomes empty. For example, ["/home","/a","/b"]
                // navigates to "/a" and leaves ["/home","/a"].
                this@CustomerHomeContainerActivity.handleNavController(previousRoute)
                val vm = this@CustomerHomeContainerActivity.homeViewModel
                val stackList = vm.routeBackStack.value?.toMutableList()
                if (ValueUtils.orZero(stackList?.size) > 1) {
                    stackList?.removeLastOrNull()
                    vm.routeBackStack.value = stackList?.toList()
                }
            }
            // The callback lambda ends with an explicit Unit.
            kotlin.Unit
        }
    }

    override fun updateCartBadge(isLoading: Boolean, isSuper: Boolean) {
        // Writes only isLoading, to the same LiveData that showLoading sets.
        homeViewModel.isLoadingLiveData.value = isLoading
    }

    /** Re-reads the item count of the super cart, or the cart count, into the cart tab's badge. */
    override fun refreshCartCount(isSuper: Boolean) {
        val viewModel = this.homeViewModel
        // A super cart reloads through the fetchSuperCartUtils extension. Any other cart triggers
        // a full home refresh.
        if (isSuper) viewModel.viewModelScope.launch { viewModel.fetchSuperCartUtils() } else refreshHome()
    }

    override fun showLoading(isLoading: Boolean) {
        homeViewModel.isLoadingLiveData.value = isLoading
    }

    /** A deep link handed on with this activity's intent is opened once, when the home is shown. */
    override fun handlePendingDeeplink(deeplinkNavigator: DeeplinkNavigator) {
        val uri = intent?.data ?: return
        // The data is cleared before handling, so a later call returns early at the elvis
        // operator. The extras are still passed on.
        intent.data = null
        deeplinkNavigator.handleUri(this, uri, intent.extras)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Lets the window content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val viewModel = this.homeViewModel
        val webViewCallback = WebViewFeatureCallback(this)
        val savedAddress = viewModel.userSession.getSelectedAddress()
        // Falls back to location id 2 when no address is saved and to customer id 0 when there is
        // no customer info.
        val addressId = savedAddress?.locationId ?: 2
        val customerInfo = viewModel.userSession.getCustomerInfo()
        val customerId = customerInfo?.customerId ?: 0
        var webViewResponse = viewModel.userSession.getWebViewFeatureModel()
        // copy keeps the other fields and replaces token, locationId and customerId with string
        // values. A null model stays null.
        webViewResponse = webViewResponse?.copy(
            token = viewModel.userSession.getToken(),
            locationId = addressId.toString(),
            customerId = customerId.toString()
        )
        if (webViewResponse != null && !webViewResponse.alreadyOpened) {
            // runBlocking holds onCreate until WebViewSetupJob completes, so the setup runs before
            // any content is set. It is skipped once the model reports alreadyOpened.
            runBlocking(block = WebViewSetupJob(viewModel, webViewResponse, webViewCallback))
        }
        // The home type is saved only when the extra is present. The inner read of the same extra
        // falls back to "GLOBAL".
        val homeTag = this.intent.getStringExtra("homeType")
        if (homeTag != null) {
            this.homeViewModel.appPreference.saveHomeScreenType(
                this@CustomerHomeContainerActivity.intent?.getStringExtra("homeType") ?: "GLOBAL"
            )
        }
        val extraMenu = intent?.getStringExtra("menu")
        this.menuRoute = extraMenu ?: "/home"

        // A local function, passed by reference to ConnectionStatusContent.
        fun openNetworkSettings() {
            startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        }

        // Reads view model LiveData through observeAsState using the given initial values. It
        // derives the PIN-popup and app-update flags, shows snackbars as the data changes, and
        // renders HomeContent inside AppTheme.
        val homeContent: @Composable () -> Unit = {
            val composeScope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this@CustomerHomeContainerActivity)
            )
            val homeUiState = homeViewModel.homeUiState.observeAsState(ResultState2.Loading)
            val snackbarData = homeViewModel.snackbarData.observeAsState(HomeSnackbarDataModel())
            val isPopupDisplayed = homeViewModel.isPopupDisplayed.observeAsState(false)
            val isPinCreated = homeViewModel.isPinCreated.observeAsState(false)
            val pinPopupEnabled = homeViewModel.userSession.isLoggedIn() &&
                homeViewModel.remoteConfig.getBoolean("rc_buyer_popup_pin_enabled")
            val showPinPopup = remember(pinPopupEnabled, isPopupDisplayed.value, isPinCreated.value) {
                // The remember keys rebuild this derived state whenever the login-and-config flag,
                // isPopupDisplayed or isPinCreated changes.
                derivedStateOf(ShowPinPopupCondition(this@CustomerHomeContainerActivity, isPinCreated, isPopupDisplayed))
            }
            val appUpdateState = homeViewModel.appUpdateState.observeAsState(AppUpdateState.Idle)
            val appUpdateInfo = remember(appUpdateState.value) {
                // The first link of a chain: appUpdateState leads to appUpdateInfo, which leads to
                // showAppUpdate, and each step is keyed on the value before it.
                derivedStateOf(AppUpdateInfoGetter(appUpdateState))
            }
            val showAppUpdate = remember(appUpdateInfo.value) {
                derivedStateOf(IsUpdateRequiredCondition(appUpdateInfo))
            }
            LaunchedEffect(
                snackbarData.value,
                ShowSnackbarCoroutine(composeScope, snackbarData, snackbarHostState, this@CustomerHomeContainerActivity)
            )
            AppTheme {
                HomeContent(
                    this@CustomerHomeContainerActivity,
                    snackbarHostState,
                    homeUiState,
                    showPinPopup,
                    permissionLauncher,
                    showAppUpdate,
                    appUpdateInfo
                )(this)
            }
        }

        fun setupUI() {
            // The connectivity observer is created on first access, under synchronized lazy mode.
            val connectivityMonitor = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyConnectivityObserver(this))
            // ConnectionStatusContent returns a composable that is called straight away inside
            // setContent.
            setContent {
                ConnectionStatusContent(
                    homeContent,
                    ::openNetworkSettings,
                    this@CustomerHomeContainerActivity,
                    connectivityMonitor
                )()
            }

            // The first route is passed to pushScreen and navigated to before the back callback is
            // added, so routeBackStack already holds it when a back press reads it.
            homeViewModel.pushScreen(menuRoute)
            handleNavController(menuRoute)
            registerBackCallback()

            // Only when a "vmAddress" extra is present: it launches LoadVmAddressJob with the
            // saved address id (0 when none) and watches vmAddressResult for as long as the
            // activity lives.
            intent?.extras?.let { bundle ->
                bundle.getString("vmAddress")?.let { address ->
                    val addressViewModel = homeViewModel
                    val customerInfo = addressViewModel.userSession.getCustomerInfo()
                    val savedAddress = addressViewModel.userSession.getSelectedAddress()
                    // This uses savedAddress.id, whereas onCreate uses savedAddress.locationId.
                    val addressId = savedAddress?.id ?: 0
                    addressViewModel.viewModelScope.launch(
                        block = LoadVmAddressJob(address, addressViewModel, addressId, customerInfo)
                    )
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
        coroutineScope.cancel()
        // Clears the pause flag so it does not stay set after the activity is gone.
        homeViewModel.isPaused.value = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The route comes from the new intent's "menu" extra. handleNavController still reads
        // "isSuper" from the activity's intent property, not from this parameter.
        val menuRoute = intent?.getStringExtra("menu") ?: "/home"
        homeViewModel.pushScreen(menuRoute)
        handleNavController(menuRoute)
        // The new extras are handed to registerFcmToClevertap.handleExtras.
        homeViewModel.registerFcmToClevertap.handleExtras(intent?.extras)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = this.homeViewModel
        // Each resume launches these jobs one after another in viewModelScope. They run
        // concurrently, so the order of launch does not fix the order in which they finish.
        viewModel.viewModelScope.launch(block = ShowSidebarJob(viewModel))
        viewModel.viewModelScope.launch(block = HideSidebarJob(viewModel))
        viewModel.viewModelScope.launch(block = ResumeSyncJob(viewModel))
        this.homeViewModel.restoreSnackbar()
        viewModel.viewModelScope.launch(block = ResumeRefreshJob(viewModel))
    }

    override fun onStop() {
        super.onStop()
        // isPaused becomes true here, and false again after each navigation and in onDestroy.
        homeViewModel.isPaused.value = true
    }

    /**
     * "/cart" sets isPaused before the launch. If anything inside runCatching throws, the error is
     * swallowed, isPaused keeps its value and the "menu" extra stays on the intent.
     */
    fun handleNavController(route: String?) {
        if (route == "/cart") {
            homeViewModel.isPaused.value = true
        }

        coroutineScope.launch {
            runCatching {
                // Uses the "isSuper" extra, with the stored preference as its default, and writes
                // the result back. With no intent the value is false.
                val isSuper = intent?.getBooleanExtra("isSuper", homeViewModel.appPreference.isSuperNavigation()) ?: false
                homeViewModel.appPreference.setSuperNavigation(isSuper)

                if (!route.isNullOrBlank()) {
                    // Popping the start destination inclusively clears the whole NavController
                    // stack, so back history is kept only in routeBackStack. launchSingleTop
                    // prevents a duplicate top entry, and restoreState brings back saved state for
                    // that route.
                    navController.navigate(route) {
                        val startRoute = navController.graph.startDestinationRoute
                        if (startRoute != null) {
                            popUpTo(startRoute) {
                                inclusive = true
                            }
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                } else {
                    // A null or blank route hands the intent to the NavController's deep-link
                    // handling instead.
                    navController.handleDeepLink(intent)
                }

                // Removing "menu" means that a recreated activity reading this intent in onCreate
                // starts at "/home".
                intent?.removeExtra("menu")
                homeViewModel.isPaused.value = false
            }
        }
    }
}

/** Reacts to saving the VM location as the address: refreshes home, or shows why it failed. */
internal class AddressResultObserver(private val activity: CustomerHomeContainerActivity) : Observer<ResultState> {
    /**
     * Empty is treated as success and refreshes home. Fail shows its message over the content
     * view. All other states are ignored.
     */
    override fun onChanged(value: ResultState) {
        when (value) {
            is ResultState.Empty -> activity.refreshHome()
            is ResultState.Fail ->
                ValueUtils.showMessage(activity.findViewById<View>(android.R.id.content), value.message)
            else -> Unit
        }
    }
}
