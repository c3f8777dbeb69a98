/*
 * Creates the ExperimentService by having Retrofit implement the interface; a Retrofit definition
 * must be loaded, or Koin throws at this get.
 */
package experiment.di

import com.fendavel.shop.data.experiment.network.service.ExperimentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ExperimentServiceFactory : Function2<Scope, ParametersHolder, ExperimentService> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ExperimentService {
      val retrofit = p1.get<Retrofit>()
      return retrofit.create(ExperimentService::class.java)
  }
}
