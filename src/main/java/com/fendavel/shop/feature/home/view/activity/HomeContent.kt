/*
 * Composes the customer home container inside a Box: the main navigation screen, the pin setup
 * bottom sheet, the app update banner and a snackbar host aligned to the bottom. Each part reads
 * one of the state holders passed in, so a change to that state recomposes the part that reads it.
 * Callbacks are small action objects bound to the activity or to a launcher. The snackbar host
 * renders through HomeSnackbarContent, which shares the same SnackbarHostState.
 */
package com.fendavel.shop.feature.home.view.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import app.navhost.BottomBarItem
import app.navhost.MainScreen
import app.state.ResultState2
import theme.AstroThemeScope
import app.activitysheet.SetupPinBottomSheet
import app.activitysheet.UpdateBanner

class HomeContent(
    private val activity: CustomerHomeContainerActivity,
    private val snackbarHostState: SnackbarHostState,
    private val resultState: State<ResultState2>,
    private val updateFlagState: State<Boolean>,
    private val updateLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val pinPopupState: State<Boolean>,
    private val appUpdateState: State<AppUpdateInfo?>
) {

    @Composable
    operator fun invoke(themeScope: AstroThemeScope) {
        // Box layout node holding the main screen, the sheets and the snackbar host
        val modifier = Modifier
        Box(modifier) {
            val firstService = activity.firstServiceLazy.value
            val secondService = activity.secondServiceLazy.value
            val thirdService = activity.thirdServiceLazy.value
            val fourthService = activity.fourthServiceLazy.value
            val menuRoute = activity.menuRoute
            val navController = activity.navController
            // startDestination is read from appPreference.getHomeScreenType() on each
            // recomposition of this block.
            MainScreen(
                    firstService,
                    secondService,
                    thirdService,
                    fourthService,
                    menuRoute,
                    bannerState = resultState.value,
                    startDestination = activity.homeViewModel.appPreference.getHomeScreenType(),
                    navController = navController,
                    onBottomTabItemSelected = MainScreenAction(activity),
                    // Remembered: a new handler each recomposition would rebuild the nav graph and drop
                    // the selected tab.
                    onPermissionResult = remember(activity) { LocationPermissionResultHandler(activity) }
            )
            // Visibility follows updateFlagState. RegisterActivityResultAction wraps
            // updateLauncher together with the activity, and HideBottomSheetAction wraps the
            // activity.
            SetupPinBottomSheet(
                    updateFlagState.value,
                    RegisterActivityResultAction(updateLauncher, activity),
                    HideBottomSheetAction(activity)
            )
            // pinPopupState's value is passed as the banner's first flag argument, separate from
            // the update info fields.
            val booleanValue = pinPopupState.value
            // With no update info, both flags fall back to false and both texts to empty strings,
            // so the banner always receives non-null values.
            val isForceUpdate = appUpdateState.value?.isForceUpdate ?: false
            val isOptionalUpdate = appUpdateState.value?.isOptionalUpdate ?: false
            val title = appUpdateState.value?.title ?: ""
            val text = appUpdateState.value?.text ?: ""
            // PlaystoreRef is bound to the activity, and the last callback is NoOpAction.
            UpdateBanner(
                    Modifier,
                    booleanValue,
                    isForceUpdate,
                    isOptionalUpdate,
                    title,
                    text,
                    PlaystoreRef(activity),
                    NoOpAction
            )
            // modifier is the bare Modifier, so this alignment comes from the Box scope. The
            // padding below keeps the snackbar 16 dp from each side and 40 dp above the bottom.
            val snackbarModifier = modifier.align(Alignment.BottomCenter)
            val horizontalPadding = 16.dp
            // Each snackbar is drawn by HomeSnackbarContent, which picks the style from the action
            // label.
            SnackbarHost(
                    snackbarHostState,
                    snackbarModifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 40.dp),
                    HomeSnackbarContent(snackbarHostState)::invoke
            )
        }
    }
}

/** Records the tab the user picked on the home container's route stack, so back returns to it. */
internal class MainScreenAction(private val activity: CustomerHomeContainerActivity) : (BottomBarItem) -> Unit {
    /**
     * The expression body passes pushScreen's result straight through, and the route comes from
     * the selected item.
     */
    override fun invoke(item: BottomBarItem) = activity.homeViewModel.pushScreen(item.route)
}
