package com.fendavel.shop.feature.home.view.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import app.navhost.MainScreen
import app.state.ResultState2
import theme.AstroThemeScope
import app.activitysheet.SetupPinBottomSheet
import app.activitysheet.UpdateBanner

/**
 * Home screen content: the main screen, update banner, PIN sheet and snackbar host, all placed in
 * one box layout node.
 */
class HomeContent(
    private val activity: CustomerHomeContainerActivity,
    private val snackbarHostState: SnackbarHostState,
    private val resultState: MutableState<ResultState2>,
    private val updateFlagState: State<Boolean>,
    private val updateLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val pinPopupState: State<Boolean>,
    private val appUpdateState: State<AppUpdateInfo?>
) : (AstroThemeScope, Composer, Int) -> Unit {

    override fun invoke(themeScope: AstroThemeScope, composer: Composer, intValue: Int) {
        // Skips the whole body only when the composer allows skipping and the changed bits show no
        // change.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node holding the main screen, the sheets and the snackbar host
            composer.startReplaceableGroup(733328855)
            val modifier = Modifier
            val measurePolicy = b0.k_2.c(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = b90.j_2.K(composer)
            val localMap = composer.currentCompositionLocalMap
            val factory = a2.e_2.a_2.b_5
            val boxContent = y1.r_2.c(modifier)
            // A wrong applier type throws before any node is created.
            if (composer.applier !is Applier<*>) {
                b90.j_2.R()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
            j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
            val setCompositeKeyHash = a2.e_2.a_2.i
            // The composite key hash is written again only on insert or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                a8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.appcompat.widget.b1_2.k(0, boxContent, u0.s2_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a

            // Reading each Lazy value resolves that service here if it was not resolved before.
            val firstService = activity.firstServiceLazy.value
            val secondService = activity.secondServiceLazy.value
            val thirdService = activity.thirdServiceLazy.value
            val fourthService = activity.fourthServiceLazy.value
            val menuRoute = activity.menuRoute
            val navController = activity.navController.value
            // The selected tab is read from app preferences on every recomposition rather than
            // held in state.
            MainScreen(
                    firstService,
                    secondService,
                    thirdService,
                    fourthService,
                    menuRoute,
                    resultState.value,
                    activity.homeViewModel.appPreference.getSelectedTab(),
                    navController,
                    MainScreenAction(activity),
                    LocationPermissionResultHandler(activity),
                    composer,
                    16777216,
                    0
            )
            UpdateBanner(
                    updateFlagState.value,
                    RegisterActivityResultAction(updateLauncher, activity),
                    HideBottomSheetAction(activity),
                    composer,
                    0,
                    0
            )
            val booleanValue = pinPopupState.value
            // Null update info gives no forced or optional update and an empty title and text.
            val isForceUpdate = appUpdateState.value?.isForceUpdate ?: false
            val isOptionalUpdate = appUpdateState.value?.isOptionalUpdate ?: false
            val title = appUpdateState.value?.title ?: ""
            val text = appUpdateState.value?.text ?: ""
            SetupPinBottomSheet(
                    null,
                    booleanValue,
                    isForceUpdate,
                    isOptionalUpdate,
                    title,
                    text,
                    PlaystoreRef(activity),
                    NoOpAction,
                    composer,
                    12582912,
                    1
            )
            // The snackbar host sits at the bottom center with 16 dp side padding and 40 dp bottom
            // padding.
            val snackbarModifier = b90.j_2.f0(boxScope.j(modifier, Alignment.BottomCenter))
            val horizontalPadding = 16.dp
            l0.y6.b(
                    snackbarHostState,
                    snackbarModifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 40.dp),
                    b1.b_2.b(composer, -1387114915, HomeSnackbarContent(snackbarHostState)),
                    composer,
                    390,
                    0
            )
            a2.z_2.k(composer)
        }
    }
}
