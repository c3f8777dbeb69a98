@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.di2

import app.campaign.api.CampaignConfigApi
import app.onboarding.CustomerOnBoardingViewModel
import org.koin.core.registry.ScopeRegistry

/**
 * Koin module registering the onboarding repository as a single and [CustomerOnBoardingViewModel] as a view model.
 */
object AppModules {
    /**
     * Built when AppModules is first accessed; the lambda registers the repository definition and
     * the view model definition on the new module.
     */
    val appModule: rd0.a_2 =
        a3.j_2.o { module: rd0.a_2 ->
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val repositoryFactory = f9.a_2.f(
                nd0.a_2(rootScopeQualifier, CampaignConfigApi::class, null, OnBoardingViewModelDefinition, 1),
                module
            )
            // Created eagerly when the module is created at start
            if (module.a) {
                module.c.add(repositoryFactory)
            }

            a00.a_2.q(
                nd0.a_2(rootScopeQualifier, CustomerOnBoardingViewModel::class, null, TickerViewModelDefinition, 2),
                module
            )
        }
}
