package selrirex

import driver.chat.api.GarlaLiaRepository
import app.garlalia.token2.InitGarlaLiaUseCaseImpl
import app.dispatchers.BaseDispatchers
import io.getstream.chat.android.client.ChatClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSession

/**
 * As a factory, each injection builds a new use case with the io dispatcher and the shared single
 * ChatClient.
 */
internal object QiFactoryDefinition : Function2<Scope, ParametersHolder, InitGarlaLiaUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): InitGarlaLiaUseCaseImpl {
        return InitGarlaLiaUseCaseImpl(
            scope.get<BaseDispatchers>().io(),
            scope.get<GarlaLiaRepository>(),
            scope.get<ChatClient>(),
            scope.get<UserSession>()
        )
    }
}
