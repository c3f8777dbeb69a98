/*
 * Wires BannerRepositoryImpl to the BannerService and BannerMapper resolved from the scope by
 * type; if either type is not resolvable when the lambda runs, scope.get fails and no repository
 * is built.
 */
package app.campaign.di

import app.campaign.mapper.BannerMapper
import app.promo.repository.BannerRepositoryImpl
import com.fendavel.shop.data.campaign.network.service.BannerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    BannerRepositoryImpl(
        bannerService = scope.get<BannerService>(),
        bannerMapper = scope.get<BannerMapper>()
    )
}
