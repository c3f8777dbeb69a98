package app.onboarding.di2

import app.config.RemoteConfig
import app.firebase.FirebaseHelper
import app.prefs.AppPreferences
import app.promo.repository.OnBoardingRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that builds [OnBoardingRepositoryImpl] from dependencies resolved in the scope.
 *
 * @param scope Dependency resolution scope.
 * @param params Runtime parameter holder (not used).
 * @return A new [OnBoardingRepositoryImpl] instance.
 */
object OnBoardingViewModelDefinition : (Scope, ParametersHolder) -> OnBoardingRepositoryImpl {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OnBoardingRepositoryImpl {
        // Each dependency is resolved by class alone, with no qualifier or parameters; params is
        // never read, so every instance is wired identically.
        return OnBoardingRepositoryImpl(
            preference = scope.get(AppPreferences::class, null, null),
            onboardApi = scope.get(OnBoardingService::class, null, null),
            firebase = scope.get(FirebaseHelper::class, null, null),
            remoteConfig = scope.get(RemoteConfig::class, null, null),
        )
    }
}
