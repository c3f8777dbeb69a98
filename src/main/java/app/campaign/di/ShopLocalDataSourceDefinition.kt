package app.campaign.di

import app.campaign.mapper.FlashSaleMapper
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FlashSaleMapper, passed to PromoRepositoryImpl as flashSaleMapper.
 */
val ShopLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    FlashSaleMapper()
}
