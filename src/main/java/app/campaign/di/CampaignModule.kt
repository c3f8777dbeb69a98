/*
 * Registers the campaign feature's services, repositories, local data sources and use cases with
 * Koin, each built by a separate definition object. The five services are keyed by explicit types.
 * The rest take their definition's return type, and six of them are also exposed through an
 * app.campaign.api interface via bind. Koin creates these singles lazily on first lookup, so the
 * order of lines does not constrain dependencies between them.
 */
package app.campaign.di

import app.campaign.api.BannerRepository
import app.campaign.api.CampaignApi
import app.campaign.api.CampaignEventLogger
import app.campaign.api.CampaignTextApi
import app.campaign.api.FirebaseTokenApi
import com.fendavel.shop.data.campaign.network.service.BannerService
import com.fendavel.shop.data.campaign.network.service.FirebaseService
import com.fendavel.shop.data.campaign.network.service.LoginService
import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import com.fendavel.shop.data.campaign.network.service.PromoService
import app.campaign.api.CampaignTracker
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Built once, when CampaignModule is first touched; none of these types resolve until this module
 * is loaded into a started Koin application.
 */
object CampaignModule { val campaignModule =
    module {
        single<OnBoardingService>(definition = OnBoardingServiceDefinition)
        single<BannerService>(definition = BannerServiceDefinition)
        single<LoginService>(definition = LoginServiceDefinition)
        single<PromoService>(definition = PromoServiceDefinition)
        single<FirebaseService>(definition = FirebaseServiceDefinition)

        // With no type argument, each is bound only to its definition's return type (and to the
        // API that its callers ask for, where one is named).
        single(definition = OnBoardingRepositoryDefinition)
        single(definition = AnalyticsDefinition)
        single(definition = BannerLocalDataSourceDefinition)
        single(definition = OnBoardingUseCaseDefinition)
        // bind adds BannerRepository as a second key for the same singleton, so both lookups
        // return one shared instance.
        single(definition = BannerRepositoryDefinition) bind BannerRepository::class
        single(definition = LoginRepositoryDefinition)
        single(definition = AuthUseCaseDefinition) bind CampaignTextApi::class
        single(definition = FirebaseRepositoryDefinition) bind FirebaseTokenApi::class
        single(definition = CampaignRepositoryDefinition) bind CampaignEventLogger::class
        single(definition = ProductRepositoryDefinition) bind CampaignTracker::class
        // The only definition in this module that yields a new instance per request
        factory(definition = ShieldClientDefinition)

        single(definition = PromoRepositoryDefinition) bind CampaignApi::class

        single(definition = PromoLocalDataSourceDefinition)

        single(definition = CampaignLocalDataSourceDefinition)

        single(definition = ShopLocalDataSourceDefinition)

        single(definition = ConfigLocalDataSourceDefinition)
    }
}
