/*
 * Each run of this lambda constructs a new BannerMapper without using scope or parameters.
 */
package app.campaign.di

import app.campaign.mapper.BannerMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    BannerMapper()
}
