/*
 * Builds a CampaignViewModel for Koin by resolving its six dependencies from the scope in
 * constructor order, without reading the ParametersHolder.
 */
package app.di.modules2

import app.alarm.AlarmScheduler
import app.analytics.events.FirebaseMixpanelRouter
import app.analytics.events.ProductListTracker
import app.campaign.api.CampaignApi
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSession

object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, CampaignViewModel> {
    override fun invoke(scope: Scope, p: ParametersHolder): CampaignViewModel {
        // The arguments are positional, so a reordered or added constructor parameter needs its
        // matching lookup moved or added here.
        return CampaignViewModel(
            scope.get<CampaignApi>(),
            scope.get<UserSession>(),
            scope.get<AlarmScheduler>(),
            scope.get<AppPreferences>(),
            scope.get<ProductListTracker>(),
            scope.get<FirebaseMixpanelRouter>()
        )
    }
}
