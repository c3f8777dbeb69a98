/*
 * Returns Retrofit's OnBoardingService implementation, which OnBoardingUseCaseDefinition uses
 * directly and OnBoardingRepositoryDefinition wraps in LoginStoriesDataSource.
 */
package app.campaign.di

import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val OnBoardingServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    val retrofit: Retrofit = scope.get()
    retrofit.create(OnBoardingService::class.java)
}
