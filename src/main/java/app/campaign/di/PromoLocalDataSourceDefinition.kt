package app.campaign.di

import app.campaign.mapper.VoucherListMapper
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds VoucherListMapper with no dependencies; PromoRepositoryDefinition consumes it.
 */
val PromoLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    VoucherListMapper()
}
