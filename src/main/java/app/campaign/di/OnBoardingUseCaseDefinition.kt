/*
 * Builds OnBoardingRepositoryImpl from AppPreferences, OnBoardingService, LoginStoriesDataSource
 * and RemoteConfig, all resolved from the scope. OnBoardingService reaches the repository twice,
 * directly and inside LoginStoriesDataSource, and both paths share one instance only if the scope
 * returns the same service each time.
 */
package app.campaign.di

import app.config.RemoteConfig
import app.onboarding.LoginStoriesDataSource
import app.prefs.AppPreferences
import app.promo.repository.OnBoardingRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OnBoardingUseCaseDefinition = { scope: Scope, parameters: ParametersHolder ->
    OnBoardingRepositoryImpl(
            preference = scope.get<AppPreferences>(),
            onBoardingService = scope.get<OnBoardingService>(),
            loginStoriesDataSource = scope.get<LoginStoriesDataSource>(),
            remoteConfig = scope.get<RemoteConfig>())
}
