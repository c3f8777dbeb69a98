/*
 * Koin definition function for the LocationService singleton: it ignores the parameters, takes the
 * unqualified Retrofit from the scope and has Retrofit generate the service from its interface.
 */
package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationServiceProvider : (Scope, ParametersHolder) -> LocationService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationService =
        scope.get<Retrofit>(Retrofit::class, null, null)
            .create(LocationService::class.java)
}
