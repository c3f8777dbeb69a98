/*
 * Builds a LoginRepositoryImpl whose fetchLoginCampaignDataSource is the LoginServiceHolder
 * resolved from the scope, so that holder must be resolvable when this runs.
 */
package app.campaign.di

import app.login.LoginServiceHolder
import app.promo.repository.LoginRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthUseCaseDefinition = { scope: Scope, parameters: ParametersHolder ->
    LoginRepositoryImpl(
        fetchLoginCampaignDataSource = scope.get<LoginServiceHolder>()
    )
}
