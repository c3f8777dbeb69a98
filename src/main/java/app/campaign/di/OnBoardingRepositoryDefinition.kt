/*
 * Creates a LoginStoriesDataSource over the scope's OnBoardingService; OnBoardingUseCaseDefinition
 * then passes it to OnBoardingRepositoryImpl.
 */
package app.campaign.di

import app.onboarding.LoginStoriesDataSource
import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OnBoardingRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    LoginStoriesDataSource(service = scope.get<OnBoardingService>())
}
