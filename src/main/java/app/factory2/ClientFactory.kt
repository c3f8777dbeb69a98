/*
 * Builds a ChatRequest on each create() call, pairing the stored config with the coroutine scope
 * and chat API fetched from ScopeHolder.instance() and ChatApiService.instance() at that moment.
 */
package app.factory2

import app.api.ChatApiService
import chat.request.PreparableRequest
import app.config.ClientConfig
import app.config.ClientConfigImpl
import app.factory.Factory
import app.requests.ChatRequest
import app.scope.ScopeHolder

class ClientFactory(
    config: ClientConfigImpl
) : Factory<PreparableRequest> {

    /**
     * The constructor takes the concrete ClientConfigImpl but exposes it only as the ClientConfig
     * interface.
     */
    val config: ClientConfig = config

    override fun create(): PreparableRequest {
        val coroutineScope = ScopeHolder.instance().scope
        val chatApi = ChatApiService.instance().chatApi
        return ChatRequest(config, chatApi, coroutineScope)
    }

}
