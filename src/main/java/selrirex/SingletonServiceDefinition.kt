package selrirex

import io.getstream.chat.android.client.ChatClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered with single, so ChatClient.instance() runs once and its result is shared.
 */
internal object SingletonServiceDefinition : Function2<Scope, ParametersHolder, ChatClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChatClient {
        return ChatClient.instance()
    }
}
