/*
 * Koin definition that resolves Retrofit from the calling scope and returns the Retrofit-generated
 * GarlaLiaService. Resolution throws if no Retrofit is bound.
 */
package app.garlalia.di

import com.fendavel.shop.data.garlalia.network.service.GarlaLiaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object GarlaLiaServiceProvider : Function2<Scope, ParametersHolder, GarlaLiaService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GarlaLiaService {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(GarlaLiaService::class.java)
    }
}
