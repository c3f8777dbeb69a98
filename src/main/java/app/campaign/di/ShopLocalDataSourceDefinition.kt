/*
 * Creates a FlashSaleMapper with no dependencies; PromoRepositoryDefinition resolves it as
 * flashSaleDataMapper.
 */
package app.campaign.di

import app.campaign.mapper.FlashSaleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShopLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    FlashSaleMapper()
}
