package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import location.data.LocationRepositoryImpl
import vd0.h

object LocationRepositoryFactory : (h, sd0.a_2) -> LocationRepositoryImpl {
    override fun invoke(scope: h, parameters: sd0.a_2): LocationRepositoryImpl {
        // Needs LocationService to be resolvable from the same scope.
        return LocationRepositoryImpl(scope.a(null, LocationService::class, null) as LocationService)
    }
}
