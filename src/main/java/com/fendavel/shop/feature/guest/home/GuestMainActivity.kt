/*
 * Shows the guest home screen in Compose and sends each tap either to the login flow or to a
 * Provider screen through the PortalNavigator. The guest mode config is read from preferences when
 * the activity is built. That config feeds the content model and every login intent. Cart,
 * account, chat and login taps all go to gotoLoginPage, and banner taps choose by category id.
 */
package com.fendavel.shop.feature.guest.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.guest.home.BackPressCallback
import app.guest.home.GuestHomeContent
import app.guest.home.LaunchActivityAction
import app.guest.home.StartActivityAction
import app.pin.PinHost
import app.prefs.AppPreferences
import account.navigation.Provider
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.get
import portal.PortalNavigator
import theme.AppTheme

/** Home screen for users browsing in guest mode. */
class GuestMainActivity : ComponentActivity() {

    /**
     * Resolved from Koin on first use and reused afterwards; the synchronized lazy keeps it to a
     * single lookup.
     */
    private val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PortalNavigator>() }

    /**
     * Evaluated during construction, before onCreate, so AppPreferences must already be resolvable
     * from Koin by then.
     */
    private val guestModeConfig: GuestModeConfigDataModel = get<AppPreferences>()
        .getObject(GuestModeConfigDataModel::class.java, "guest_mode_config")
        .resultToConfigDataModel()

    private fun gotoLoginPage() {
        // The login intent carries remove_guest_button set from the config's isGuestMode, so the
        // flag sent to the login screen follows the stored guest setting.
        navigatorLazy.value.navigate(PinHost::class) {
            startActivity(
                pinState.loginIntent(this@GuestMainActivity)
                    .putExtra("remove_guest_button", guestModeConfig.isGuestMode)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppTheme {
                GuestHomeContent(
                    model = guestModeConfig,
                    onCartClick = ::gotoLoginPage,
                    onAccountClick = ::gotoLoginPage,
                    onSearchClick = {
                        navigatorLazy.value.navigate(Provider::class, LaunchActivityAction(this@GuestMainActivity))
                    },
                    onChatClick = ::gotoLoginPage,
                    onCategoryClick = { clickValue ->
                        navigatorLazy.value.navigate(Provider::class,
                            StartActivityAction(this@GuestMainActivity, clickValue.categoryId)
                        )
                    },
                    onBannerClick = { bannerClick ->
                        if (bannerClick.categoryId != 0) {
                            // A non-zero id opens that category, so id 12 starts the Provider
                            // action with 12, while an id of 0 falls through to the login page.
                            navigatorLazy.value.navigate(Provider::class,
                                StartActivityAction(this@GuestMainActivity, bannerClick.categoryId)
                            )
                        } else {
                            gotoLoginPage()
                        }
                    },
                    onLoginClick = ::gotoLoginPage,
                )
            }
        }

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started; it receives a fresh BooleanRef that starts as false.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallback(Ref.BooleanRef(), this))
    }
}
