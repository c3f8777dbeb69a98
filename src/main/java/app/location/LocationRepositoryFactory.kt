/*
 * Koin definition function for the LocationApi singleton: it ignores the parameters and wraps the
 * unqualified LocationService from the calling scope in a LocationRepositoryImpl.
 */
package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import location.data.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationRepositoryFactory : (Scope, ParametersHolder) -> LocationRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepositoryImpl {
        return LocationRepositoryImpl(scope.get(LocationService::class, null, null))
    }
}
