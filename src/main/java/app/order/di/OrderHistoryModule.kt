package app.order.di

import app.analytics.events.OtpAnalyticsSender
import app.onboarding.otp.RequestOtpUseCase
import app.onboarding.otp.Session
import app.onboarding2.FetchUserStatusUseCase
import app.onboarding2.OrderLineProvider
import app.otp.OrderHistoryRemoteDataSource
import app.otp.OtpSmsUseCase
import app.otp.OtpWhatsAppUseCase
import auth.otp.OtpViewModel
import config.AppConfig
import datasource.OrderHistoryDataSource
import app.dispatchers.BaseDispatchers
import app.onboarding2.OrderLineUseCase
import metrics.MetricsClient
import network.ApiService
import oauth.OAuth
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.OrderItemRepository
import repository.OrderLineRepository
import spotify.SpotifyRepository
import user.UserRepository
import app.otp.OtpValidateUseCase

object OrderHistoryModule {
    val orderHistoryModule = module {
        // Bound only to the interface, so the view model receives it by that type; asking for the
        // concrete class would not resolve.
        single<OrderHistoryDataSource> { OrderHistoryRemoteDataSource(get<ApiService>()) }
        single<OrderLineProvider> { OrderLineUseCase(get<ApiService>()) }
        single { OtpWhatsAppUseCase(get<ApiService>()) }
        single { OtpSmsUseCase(get<ApiService>()) }
        single { OrderLineRepository(get<ApiService>()) }
        single { OrderItemRepository(get<ApiService>()) }
        single { FetchUserStatusUseCase(get<BaseDispatchers>().io(), get<OAuth>(), get<OtpValidateUseCase>(), get<MetricsClient>(), get<SpotifyRepository>()) }
        // Created once per view-model owner instead of shared; every get resolves across all
        // loaded modules, so a type declared in none of them fails when this view model is first
        // created.
        viewModel { OtpViewModel(get<BaseDispatchers>(), get<OrderHistoryDataSource>(), get<OtpWhatsAppUseCase>(), get<OtpSmsUseCase>(), get<UserRepository>(), get<RequestOtpUseCase>(), get<Session>(), get<OtpValidateUseCase>(), get<FetchUserStatusUseCase>(), get<AppConfig>(), get<OtpAnalyticsSender>()) }
    }
}
