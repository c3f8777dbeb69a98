/*
 * Builds appModule through Koin internals. CampaignConfigApi is bound as a root-scope singleton
 * built by OnBoardingViewModelDefinition, and CustomerOnBoardingViewModel as a root-scope factory
 * built by TickerViewModelDefinition. The file-level suppressions and opt-in let this code
 * reference Koin's internal members such as _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.onboarding.di2

import app.campaign.api.CampaignConfigApi
import app.onboarding.CustomerOnBoardingViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * Koin module registering the onboarding repository as a single and [CustomerOnBoardingViewModel] as a view model.
 */
object AppModules {
    val appModule: Module =
        Module().also { module: Module ->
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val repositoryFactory = SingleInstanceFactory(
                BeanDefinition(rootScopeQualifier, CampaignConfigApi::class, null, OnBoardingViewModelDefinition, Kind.Singleton)
            )
            // indexPrimaryType records this factory under CampaignConfigApi in the module, so
            // lookups by that class find it.
            module.indexPrimaryType(repositoryFactory)
            // Created eagerly when the module is created at start
            if (module._createdAtStart) {
                module.eagerInstances.add(repositoryFactory)
            }

            a00.a_2.q(
                BeanDefinition(rootScopeQualifier, CustomerOnBoardingViewModel::class, null, TickerViewModelDefinition, Kind.Factory),
                module
            )
        }
}
