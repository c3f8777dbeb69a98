/*
 * Creates a FlashSaleTabbingMapper with no inputs; PromoRepositoryDefinition resolves this type as
 * flashSaleTabbingDataMapper.
 */
package app.campaign.di

import app.campaign.mapper.FlashSaleTabbingMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    FlashSaleTabbingMapper()
}
