/*
 * Wires a VoucherViewModel for Koin from dispatchers, session, three voucher use cases, a promo
 * code validator and a campaign event logger. Those use case and validator types are built by
 * QueryServiceFactory, RemoteServiceFactory, ProfileServiceFactory and ClientServiceFactory.
 */
package app.di8

import app.campaign.api.CampaignEventLogger
import app.cart.delivery.GetPromoVoucherListUseCase
import app.cart.delivery.GetVoucherConfigUseCase
import app.cart.delivery.GetVoucherTermsConditionUseCase
import app.cart.delivery.PromoCodeValidator
import app.cart.presentation.VoucherViewModel
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * baseDispatcher receives the whole BaseDispatchers object rather than the result of dispatcher().
 * applyVoucherUseCase is filled with the PromoCodeValidator.
 */
val DashboardViewModelFactory: Function2<Scope, ParametersHolder, VoucherViewModel> = { scope, _ ->
    VoucherViewModel(
        baseDispatcher = scope.get<BaseDispatchers>(),
        userSession = scope.get(),
        getVoucherListUseCase = scope.get<GetPromoVoucherListUseCase>(),
        getVoucherTermsConditionUseCase = scope.get<GetVoucherTermsConditionUseCase>(),
        getVoucherConfigUseCase = scope.get<GetVoucherConfigUseCase>(),
        applyVoucherUseCase = scope.get<PromoCodeValidator>(),
        promoAnalytics = scope.get<CampaignEventLogger>()
    )
}
