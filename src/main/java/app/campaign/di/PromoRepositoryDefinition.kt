/*
 * Assembles PromoRepositoryImpl from PromoService, four mappers and RemoteConfig, each resolved by
 * type when the lambda runs. The four mapper types each have a no-argument definition in this
 * package. Because arguments are passed by name, their order here does not matter, but if any of
 * the six types cannot be resolved, scope.get fails.
 */
package app.campaign.di

import app.campaign.mapper.FlashSaleMapper
import app.campaign.mapper.FlashSaleTabbingMapper
import app.campaign.mapper.VoucherListMapper
import app.campaign.mapper.VoucherTermsConditionMapper
import app.config.RemoteConfig
import app.promo.repository.PromoRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.PromoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PromoRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    PromoRepositoryImpl(
            promoService = scope.get<PromoService>(),
            voucherListMapper = scope.get<VoucherListMapper>(),
            voucherTermsConditionMapper = scope.get<VoucherTermsConditionMapper>(),
            flashSaleDataMapper = scope.get<FlashSaleMapper>(),
            flashSaleTabbingDataMapper = scope.get<FlashSaleTabbingMapper>(),
            remoteConfig = scope.get<RemoteConfig>())
}
