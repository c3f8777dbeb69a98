package selrirex

import driver.chat.api.GarlaLiaRepository
import app.garlalia.token2.StreamTokenUseCaseImpl
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSession

/**
 * Bound as a factory to StreamTokenUseCase, so every lookup builds a fresh instance that receives
 * the io dispatcher and the shared g20.b_2.
 */
internal object OrderDataFactoryDefinition : Function2<Scope, ParametersHolder, StreamTokenUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StreamTokenUseCaseImpl {
        return StreamTokenUseCaseImpl(
            scope.get<BaseDispatchers>().io(),
            scope.get<GarlaLiaRepository>(),
            scope.get<OrderDataRepository>(),
            scope.get<UserSession>(),
            scope.get<g20.b_2>()
        )
    }
}
