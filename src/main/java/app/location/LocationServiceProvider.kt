package app.location

import com.fendavel.shop.data.location.network.service.LocationService
import retrofit2.Retrofit
import vd0.h

object LocationServiceProvider : (h, sd0.a_2) -> LocationService {
    /**
     * Fetches the Retrofit instance from the scope and builds the LocationService from it.
     */
    override fun invoke(scope: h, parameters: sd0.a_2): LocationService =
        scope.a(null, Retrofit::class, null)
            .create(LocationService::class.java)
}
