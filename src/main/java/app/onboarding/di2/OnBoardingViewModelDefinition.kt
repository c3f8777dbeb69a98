package app.onboarding.di2

import app.config.RemoteConfig
import app.firebase.FirebaseHelper
import app.prefs.AppPreferences
import app.promo.repository.OnBoardingRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.OnBoardingService

/**
 * Koin single definition that builds [OnBoardingRepositoryImpl] from dependencies resolved in the scope.
 *
 * @param scope Dependency resolution scope.
 * @param params Runtime parameter holder (not used).
 * @return A new [OnBoardingRepositoryImpl] instance.
 */
object OnBoardingViewModelDefinition : (vd0.h, sd0.a_2) -> OnBoardingRepositoryImpl {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): OnBoardingRepositoryImpl {
        // Each dependency is resolved by class alone, with no qualifier or parameters; params is
        // never read, so every instance is wired identically.
        return OnBoardingRepositoryImpl(
            preference = scope.a(null, AppPreferences::class, null) as AppPreferences,
            onboardApi = scope.a(null, OnBoardingService::class, null) as OnBoardingService,
            firebase = scope.a(null, FirebaseHelper::class, null) as FirebaseHelper,
            remoteConfig = scope.a(null, RemoteConfig::class, null) as RemoteConfig,
        )
    }
}
