package app.campaign.di

import app.campaign.mapper.BannerMapper
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BannerMapper, the bannerMapper given to BannerRepositoryImpl.
 */
val BannerLocalDataSourceDefinition = { scope: Scope, parameters: ParametersHolder ->
    BannerMapper()
}
