package app.onboarding.di2

import app.analytics.events.CollectiveAnalyticsWrapper
import app.campaign.api.CampaignConfigApi
import app.dispatchers.BaseDispatchers
import app.onboarding.CustomerOnBoardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds [CustomerOnBoardingViewModel] from dependencies resolved in the scope.
 *
 * @param scope Dependency resolution scope, supplies dispatchers, campaign config API, and analytics wrapper.
 * @param params Runtime parameter holder (not used).
 * @return A new [CustomerOnBoardingViewModel] instance.
 */
object TickerViewModelDefinition : (Scope, ParametersHolder) -> CustomerOnBoardingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CustomerOnBoardingViewModel {
        // Three lookups by class with no qualifier; params is ignored, so callers cannot pass
        // runtime values into this view model.
        return CustomerOnBoardingViewModel(
            dispatchers = scope.get(BaseDispatchers::class, null, null),
            campaignApi = scope.get(CampaignConfigApi::class, null, null),
            analyticsWrapper = scope.get(CollectiveAnalyticsWrapper::class, null, null),
        )
    }
}
