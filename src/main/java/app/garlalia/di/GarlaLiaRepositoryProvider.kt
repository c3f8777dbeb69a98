package app.garlalia.di

import com.fendavel.shop.data.garlalia.mapper.ChatDetailDataMapper
import garlalia.repository.GarlaLiaRepositoryImpl
import com.fendavel.shop.data.garlalia.network.service.GarlaLiaService
import driver.chat.api.GarlaLiaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GarlaLiaRepositoryProvider : Function2<Scope, ParametersHolder, GarlaLiaRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GarlaLiaRepository {
        // Both dependencies come from the scope, so GarlaLiaService and ChatDetailDataMapper
        // must be registered; GarlaLiaModule declares both.
        return GarlaLiaRepositoryImpl(
            garlaLiaService = scope.get<GarlaLiaService>(),
            chatDetailDataMapper = scope.get<ChatDetailDataMapper>()
        )
    }
}
