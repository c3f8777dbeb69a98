/*
 * Registers the OTP request, validation, WhatsApp and SMS use cases, a Retrofit-built OtpService,
 * the user status fetcher and OtpViewModel with Koin, and the four OTP use cases share one
 * OrderApiService singleton. Koin resolves each definition lazily on first request, so the order
 * of lines in the block does not matter.
 */
package app.order.di

import app.analytics.events.OtpAnalyticsSender
import app.onboarding.otp.RequestOtpUseCase
import app.onboarding2.FetchUserStatusUseCase
import app.otp.CustomerOtpSmsUseCaseImpl
import app.otp.CustomerOtpValidateUseCaseImpl
import app.otp.CustomerOtpWAUseCaseImpl
import app.otp.OtpSmsUseCase
import app.otp.OtpWhatsAppUseCase
import auth.otp.OtpViewModel
import app.domain.OrderHistoryDataSource
import app.dispatchers.BaseDispatchers
import app.onboarding.otp.RequestOtpUseCaseImpl
import app.data.OrderApiService
import com.fendavel.shop.data.auth.otp.network.service.OtpService
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object OrderHistoryModule {
    val orderHistoryModule = module {
        single<OrderHistoryDataSource> { CustomerOtpValidateUseCaseImpl(get<OrderApiService>()) }
        single<RequestOtpUseCase> { RequestOtpUseCaseImpl(get<OrderApiService>()) }
        single<OtpWhatsAppUseCase> { CustomerOtpWAUseCaseImpl(get<OrderApiService>()) }
        single<OtpSmsUseCase> { CustomerOtpSmsUseCaseImpl(get<OrderApiService>()) }
        // This fails on first resolution unless some loaded module provides a Retrofit instance.
        single<OtpService> { get<Retrofit>().create(OtpService::class.java) }
        single { OrderApiService(get(), get()) }
        // It receives only the IO dispatcher, not the whole BaseDispatchers object.
        single { FetchUserStatusUseCase(get<BaseDispatchers>().io(), get(), get(), get(), get()) }
        // Each owner gets its own view model, and every untyped get() resolves by the type of its
        // constructor parameter.
        viewModel { OtpViewModel(get<BaseDispatchers>(), get<OrderHistoryDataSource>(), get<OtpWhatsAppUseCase>(), get<OtpSmsUseCase>(), get(), get(), get<OtpAnalyticsSender>(), get(), get<FetchUserStatusUseCase>(), get(), get()) }
    }
}
