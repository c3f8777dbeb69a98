package selrirex

import driver.chat.api.GarlaLiaRepository
import app.garlalia.token2.StreamTokenUseCaseImpl
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import app.dispatchers.BaseDispatchers
import io.getstream.chat.android.client.ChatClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSession

/**
 * Bound as a factory to ChatTokenFetcher, so every lookup builds a fresh instance that receives
 * the io dispatcher and the shared ChatClient.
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
            scope.get<ChatClient>()
        )
    }
}
