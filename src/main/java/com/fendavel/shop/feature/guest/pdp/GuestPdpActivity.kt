/*
 * Shows a guest product detail page. It reads productId from the intent, launches a product fetch
 * in the ViewModel's scope and renders whichever GuestPdpState the ViewModel exposes. Idle shows a
 * skeleton, Success shows the product with login prompts, and Error only logs. The bottom bar
 * button and the product screen's login listener open the same login intent with the current guest
 * mode flag.
 */
package com.fendavel.shop.feature.guest.pdp

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.banner.LoginButton
import app.config.BuildConfig
import app.fenmerix.SkeletonScreen
import app.fenmerix.LoginScreen
import app.fenmerix.TopBarWithBack
import app.pin.PinHost
import app.util2.ActivityUtils
import theme.AppTheme
import guest.pdp.GuestPdpState
import guest.pdp.GuestPdpViewModel
import guest.pdp.ProductDetailFetchAction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import timber.log.Timber

class GuestPdpActivity : ComponentActivity() {

    private val viewModel: GuestPdpViewModel by viewModel()

    private val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PortalNavigator>() }

    /**
     * The Scaffold content lambda ignores the padding it is given, which is what this suppression
     * silences.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the extra is absent, and that 0 goes to the fetch unchanged.
        val productId = intent.getIntExtra("productId", 0)
        // Read once here; the same value goes to the fetch and is later passed as variantId to
        // LoginScreen.
        val locationId = viewModel.getGuestModeConfig().locationId
        // The ViewModel outlives configuration changes, so every onCreate, including one after
        // rotation, sets Idle again and starts another fetch.
        viewModel.state.value = GuestPdpState.Idle
        // viewModelScope keeps the fetch running across activity recreation and cancels it when
        // the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            ProductDetailFetchAction(viewModel, productId, locationId)()
        }

        setContent {
            ActivityUtils.setLightStatusBar(this)

            AppTheme {
                Scaffold(
                    modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
                    topBar = {
                        TopBarWithBack(
                            title = "",
                            showBackButton = true,
                            backButtonEvent = { onBackPressedDispatcher.onBackPressed() }
                        )
                    },
                    bottomBar = {
                        LoginButton(
                            iconUrl = viewModel.getGuestModeConfig().iconRegistration,
                            title = viewModel.getGuestModeConfig().textRegistration,
                            onClick = {
                                val isGuestMode = viewModel.getGuestModeConfig().isGuestMode
                                navigatorLazy.value.navigate(PinHost::class) {
                                    // isGuestMode is read at click time, not at composition, so it
                                    // reflects the config when the button is tapped.
                                    startActivity(
                                        pinState.loginIntent(this@GuestPdpActivity)
                                            .putExtra("remove_guest_button", isGuestMode)
                                    )
                                }
                            }
                        )
                    },
                ) {
                    // Collection pauses while the activity is below STARTED, so updates are drawn
                    // only after it returns.
                    val currentState by viewModel.uiState.collectAsStateWithLifecycle()

                    when (currentState) {
                        is GuestPdpState.Idle -> {
                            SkeletonScreen()
                        }

                        is GuestPdpState.Success -> {
                            // currentState is a delegated property, so the compiler cannot
                            // smart-cast it and the explicit cast is needed.
                            val result =
                                (currentState as GuestPdpState.Success).product
                            if (BuildConfig.DEBUG) {
                            }

                            LoginScreen(
                                variantId = locationId,
                                productId = productId,
                                viewModel = viewModel,
                                loginEventListener = {
                                    val isGuestMode = viewModel.getGuestModeConfig().isGuestMode
                                    navigatorLazy.value.navigate(PinHost::class) {
                                        startActivity(
                                            pinState.loginIntent(this@GuestPdpActivity)
                                                .putExtra("remove_guest_button", isGuestMode)
                                        )
                                    }
                                },
                                product = result
                            )
                        }

                        is GuestPdpState.Error -> {
                            // Only logs the message and leaves the content area empty, and the log
                            // repeats on each recomposition while in Error.
                            Timber.e((currentState as GuestPdpState.Error).message)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
