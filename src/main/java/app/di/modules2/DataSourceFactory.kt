/*
 * Builds a BrowseDeliveryTypeUseCase from the DeliveryRepository and a dispatcher taken from
 * BaseDispatchers.
 */
package app.di.modules2

import delivery.DeliveryRepository
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ticker.BrowseDeliveryTypeUseCase

object DataSourceFactory : Function2<Scope, ParametersHolder, BrowseDeliveryTypeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): BrowseDeliveryTypeUseCase {
        // dispatcher() is called once here, so the use case keeps whatever dispatcher it returned
        // at construction.
        return BrowseDeliveryTypeUseCase(scope.get<BaseDispatchers>().dispatcher(), scope.get<DeliveryRepository>())
    }
}
