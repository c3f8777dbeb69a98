package app.onboarding.di2

import app.analytics.events.CollectiveAnalyticsWrapper
import app.campaign.api.CampaignConfigApi
import app.dispatchers.BaseDispatchers
import app.onboarding.CustomerOnBoardingViewModel

/**
 * Koin view model definition that builds [CustomerOnBoardingViewModel] from dependencies resolved in the scope.
 *
 * @param scope Dependency resolution scope, supplies dispatchers, campaign config API, and analytics wrapper.
 * @param params Runtime parameter holder (not used).
 * @return A new [CustomerOnBoardingViewModel] instance.
 */
object TickerViewModelDefinition : (vd0.h, sd0.a_2) -> CustomerOnBoardingViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): CustomerOnBoardingViewModel {
        // Three lookups by class with no qualifier; params is ignored, so callers cannot pass
        // runtime values into this view model.
        return CustomerOnBoardingViewModel(
            dispatchers = scope.a(null, BaseDispatchers::class, null) as BaseDispatchers,
            campaignApi = scope.a(null, CampaignConfigApi::class, null) as CampaignConfigApi,
            analyticsWrapper = scope.a(null, CollectiveAnalyticsWrapper::class, null) as CollectiveAnalyticsWrapper,
        )
    }
}
