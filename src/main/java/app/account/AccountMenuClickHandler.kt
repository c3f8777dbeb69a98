/*
 * Turns a tapped account-menu id into an action. Most ids hand the navigator a callback typed to
 * the navigate call, and that callback starts a screen. Three ids open a web page with a localized
 * title. One id sets the shared logout flag, and one raises the view model's suggest-product flag.
 * AccountScreenContent builds this handler as the menu's item-click callback. Ids that match no
 * branch do nothing, because the when has no else branch.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.account2.AccountViewModel
import customer.address.AddressSettingsSource
import app.launch.HomeScreenProvider
import app.navigation.FeatureScreen
import checkout.CheckoutResult
import app.pin.PinHost
import app.state3.SimpleResult
import app.ui.content.ScreenContent
import com.fendavel.shop.R
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import portal.PortalNavigator

/**
 * Implements Function1<Int, Unit>, so an instance can be passed wherever an (Int) -> Unit is
 * expected. The caller supplies every collaborator.
 */
class AccountMenuClickHandler(
    val context: Context, val navigator: PortalNavigator, val viewModel: AccountViewModel,
    val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val logoutState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(menuId: Int) {
        when (menuId) {
            R.id.menu_account_logout -> {
                // This only sets the shared state to true. The logout itself is left to whatever
                // reads logoutState.
                logoutState.value = true
            }

            R.id.menu_account_account -> {
                navigator.navigate<ScreenContent>(OpenAccountPageAction(context))
            }

            R.id.menu_account_safety -> {
                // The branch depends on the current account status. Cancelled and Completed both
                // launch PIN setup through activityLauncher. Started opens the PIN settings screen
                // with startActivity. Any other status makes the tap a no-op.
                when (viewModel.accountStatus.value) {
                    is SimpleResult.Cancelled -> {
                        navigator.navigate<PinHost>(LaunchPinSetupAction(activityLauncher, context))
                    }
                    is SimpleResult.Completed -> {
                        navigator.navigate<PinHost>(LaunchPinSetupFromSafetyAction(activityLauncher, context))
                    }
                    is SimpleResult.Started -> {
                        navigator.navigate<ScreenContent>(OpenSafetySettingsAction(context))
                    }
                    else -> {}
                }

            }

            R.id.menu_account_favorite -> {
                navigator.navigate<FeatureScreen>(OpenFavoritesAction(context))
            }

            R.id.menu_account_payment -> {
                navigator.navigate<CheckoutResult>(OpenPaymentHistoryAction(context))
            }

            R.id.menu_account_address -> {
                navigator.navigate<AddressSettingsSource>(OpenAddressEditAction(context))
            }

            R.id.menu_account_suggest_product -> {
                // postValue delivers the value on the main thread later. SuggestProductSection
                // observes this flag and passes it to the feedback sheet as show.
                viewModel.flagLiveData.postValue(true)
            }

            R.id.menu_account_terms_condition -> {
                val termTitle = context.getString(R.string.account_title_terms_condition)
                context.openWebView(
                    "https://grocery.example/syarat-ketentuan",
                    termTitle
                )
            }

            R.id.menu_debug -> {
                // The cast throws ClassCastException unless context is a ComponentActivity. The
                // Intent is resolved from Koin by the named qualifier.
                context.startActivity(
                    (context as ComponentActivity).get<Intent>(
                        named("com.fendavel.shop.feature.account.debug.menu.intent")
                    )
                )
            }

            R.id.menu_account_faq -> {
                val faqTitle = context.getString(R.string.account_title_faq)
                context.openWebView("https://grocery.example/faq", faqTitle)
            }

            R.id.menu_account_contact_cs -> {
                navigator.navigate<HomeScreenProvider>(OpenCareAction(context))
            }

            R.id.menu_account_privacy_policy -> {
                val privacyPolicyTitle = context.getString(R.string.account_title_privacy_policy)
                context.openWebView(
                    "https://grocery.example/privacy-policy",
                    privacyPolicyTitle
                )
            }
        }
    }
}
