/*
 * Constructs a dependency-free VoucherListMapper, which PromoRepositoryDefinition resolves as
 * voucherListMapper.
 */
package app.campaign.di

import app.campaign.mapper.VoucherListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PromoLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    VoucherListMapper()
}
