/*
 * Renders the account screen and keeps it fed: each time the screen's lifecycle reaches ON_START
 * it refreshes addresses, menu, referral, balances, coins, loyalty and tickers through the two
 * view models. The view models' LiveData and flows are turned into Compose state and passed, with
 * the dialog flag, to AccountScreenContent. Results returned by web view activities are stored as
 * snackbar data under "snackbar_data" and trigger a refresh. Confirming the logout dialog clears
 * the session, then navigates by the stored guest mode setting.
 */
package app.account

import app.state3.AstroBalanceState
import app.state3.SimpleResult
import app.state3.ShareReferralResult
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.logout.LogoutDialog
import account.navigation.Provider
import effect.OnLifecycleEvent
import account.MenuState
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.compose.get
import theme.AppColors
import app.pin.PinHost
import portal.PortalNavigator
import support.ResetUserRequest
import support.SupportClient
import support.SupportRequest
import theme.AppTheme
import tracking.UserTracker
import app.account2.AccountViewModel2
import app.account2.AccountViewModel

/**
 * Each default argument is resolved from Koin when the caller does not supply one.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    accountViewModel: AccountViewModel = koinViewModel(),
    menuViewModel: AccountViewModel2 = koinViewModel(),
    portalNavigator: PortalNavigator = get()
) {

    // Runs on every recomposition, so the status bar color is set again each time the screen
    // redraws.
    rememberSystemUiController().setStatusBarColor(AppColors.statusBar)

    // The callback picks a branch from the returned result code; codes other than RESULT_OK and
    // 101 are ignored.
    val openWebViewShare =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            //this must get message for back screen
            if (it.resultCode == Activity.RESULT_OK) {
                // With no "result" extra nothing is stored and the refund balance is not reloaded.
                it.data?.getStringExtra("result")?.let { message ->
                    accountViewModel.preference.putObject(
                        HomeSnackbarDataModel(message, SnackbarType.GENERAL),
                        "snackbar_data"
                    )
                    accountViewModel.getRefundBalance()
                }

            } else if (it.resultCode == 101) {
                // the web view reported a logout
                it.data?.getStringExtra("ArgMessage")?.let { message ->
                    accountViewModel.preference.putObject(
                        HomeSnackbarDataModel(message, SnackbarType.SUCCESS),
                        "snackbar_data"
                    )
                }
                // Runs even when no "ArgMessage" extra came back.
                accountViewModel.updateAccountStatus()
            }
        }

    // The callback gets a map of permission name to granted flag; a missing entry counts as not
    // granted.
    val locationPermissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    ) { isGranted: Map<String, Boolean> ->
        val coarseLocationGranted =
            isGranted[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        val fineLocationGranted = isGranted[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        // Only both grants count, e.g. coarse granted and fine denied passes false.
        accountViewModel.fetchCustomerAddresses(coarseLocationGranted && fineLocationGranted)
    }

    val context = LocalContext.current

    // Remembered once, so later recompositions keep the same addressState object.
    val addressState = remember { accountViewModel.addressState }
    val shareReferralState = accountViewModel.refundsFlow.collectAsState()
    // SimpleResult.Started stands in until the LiveData first emits.
    val refundState = accountViewModel.accountStatus.observeAsState(SimpleResult.Started)

    // Shared with the content below as well as the dialog, which sets it back to false on cancel.
    val isShowDialog = remember { mutableStateOf(false) }

    // AstroBalanceState.Loading is shown until the loyalty LiveData emits.
    val accountState = accountViewModel.loyaltyStatus.observeAsState(AstroBalanceState.Loading)
    // Collected only while the lifecycle is at least STARTED.
    val pointsState = accountViewModel.pointsStateFlow.collectAsStateWithLifecycle()

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Fetches with the current grant state first; if the request below is then
                // granted, the permission callback fetches again with true.
                accountViewModel.fetchCustomerAddresses(locationPermissionState.allPermissionsGranted)
                if (!locationPermissionState.allPermissionsGranted) {
                    locationPermissionState.launchMultiplePermissionRequest()
                }
                // Rebuilds the menu state from the current menu list on every start.
                menuViewModel.uiState.value = MenuState(settingMenuList = menuViewModel.menuList.value)
                // Cleared to Idle before the fetch so a result from an earlier visit is not shown
                // while the new one loads.
                accountViewModel.refundsFlow.value = ShareReferralResult.Idle
                accountViewModel.fetchShareReferral()
                accountViewModel.loadAccountData()
                accountViewModel.getCustomerCoin()
                accountViewModel.getRefundBalance()
                accountViewModel.updateAccountStatus()
                accountViewModel.getAstroBalance()
                // With no current address, locationId 0 is sent.
                accountViewModel.fetchTickers(accountViewModel.userSession.getCurrentAddress()?.locationId ?: 0)
            }
            else -> Unit
        }
    }

    // The logout action clears the session, resets the support user, blanks the tracker identity,
    // then navigates by guest mode.
    if (isShowDialog.value) {
        LogoutDialog(
            onCancel = { isShowDialog.value = false },
            onLogout = {
                accountViewModel.logout()
                val supportClient = SupportClient.getInstance()
                val resetRequest: SupportRequest = ResetUserRequest(supportClient.context)
                if (!resetRequest.isCancelled && SupportRequest.isEnabled(supportClient.context)) {
                    // Queued only when the request is not cancelled and support requests are
                    // enabled for this context.
                    supportClient.dispatcher.enqueue(resetRequest)
                }
                UserTracker.identify("", "")
                val guestModeConfigDataModel =
                    accountViewModel.preference.getObject(
                        GuestModeConfigDataModel::class.java, "guest_mode_config"
                    ).resultToConfigDataModel()
                if (guestModeConfigDataModel.isGuestMode) {
                    // Guest mode on: navigates through Provider.
                    portalNavigator.navigate(Provider::class, OpenLinkedActivityAction(context))
                } else {
                    // Guest mode off: goes to the security screen through PinHost.
                    portalNavigator.navigate(PinHost::class, OpenSecurityScreenAction(context))
                }

            },
            onDismiss = { isShowDialog.value = it }
        )
    }

    Column(modifier = modifier) {
        AppTheme {
            // The Scaffold's content padding is passed into the lambda AccountScreenContent
            // returns.
            Scaffold(
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                bottomBar = {
                    SuggestProductSection(accountViewModel, addressState)()
                }
            ) { padding ->
                AccountScreenContent(
                    context,
                    openWebViewShare,
                    addressState,
                    isShowDialog,
                    accountState,
                    refundState,
                    pointsState,
                    shareReferralState,
                    portalNavigator,
                    accountViewModel,
                    menuViewModel
                )(padding)

            }
        }
    }
}

/**
 * Starts BaseWebViewActivity for the given URL, with title as the toolbar title.
 */
fun Context.openWebView(webUrlBuilder: String, title: String) {
    val context = this
    context.startActivity(
        BaseWebViewActivity.createIntent(
            context, webUrlBuilder, webViewToolbarTitle = title
        )
    )
}
