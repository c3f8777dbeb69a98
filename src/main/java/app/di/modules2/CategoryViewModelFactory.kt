/*
 * Builds a HomeScreenViewModel for Koin from thirteen scope lookups and ignores the
 * ParametersHolder.
 */
package app.di.modules2

import app.analytics.events.ViewComponentTracker
import app.campaign.api.CampaignApi
import app.campaign.api.CampaignConfigApi
import app.campaign.api.FirebaseTokenApi
import app.home.viewmodel.HomeScreenViewModel
import app.prefs.AppPreferences
import app.garlalia.token.ChatTokenFetcher
import app.cart.domain.CartRepository
import customer.api.CustomerAddressApi
import login.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.config.RemoteConfig
import session.UserSession
import analytics.branch.CleverTapWrapper

object CategoryViewModelFactory : Function2<Scope, ParametersHolder, HomeScreenViewModel> {
    override fun invoke(scope: Scope, p: ParametersHolder): HomeScreenViewModel {
        // Named arguments in the middle of the list are legal only because they sit at their own
        // positions. The positional arguments after them compile only while
        // voucherGimmickAnalytics and loginRepository stay tenth and eleventh among the
        // parameters. The last argument is the String bound under the APP_VERSION qualifier.
        return HomeScreenViewModel(
            scope.get<CartRepository>(),
            scope.get<CustomerAddressApi>(),
            scope.get<CampaignApi>(),
            scope.get<FirebaseTokenApi>(),
            scope.get<UserSession>(),
            scope.get<AppPreferences>(),
            scope.get<RemoteConfig>(),
            scope.get<CleverTapWrapper>(),
            scope.get<ChatTokenFetcher>(),
            voucherGimmickAnalytics = scope.get<ViewComponentTracker>(),
            loginRepository = scope.get<LoginRepository>(),
            scope.get<CampaignConfigApi>(),
            scope.get<String>(named("APP_VERSION")),
        )
    }
}
