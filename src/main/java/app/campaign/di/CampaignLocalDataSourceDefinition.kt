/*
 * Constructs a new VoucherTermsConditionMapper with no dependencies; PromoRepositoryDefinition
 * resolves this type from the scope.
 */
package app.campaign.di

import app.campaign.mapper.VoucherTermsConditionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CampaignLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    VoucherTermsConditionMapper()
}
