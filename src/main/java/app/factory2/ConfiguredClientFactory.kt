/*
 * Builds a ConfiguredRequest on each create() call from the stored config plus the coroutine scope
 * and chat API looked up through their instance() accessors when create() runs.
 */
package app.factory2

import app.api.ChatApiService
import chat.request.PreparableRequest
import app.config.ClientConfig
import app.config.ClientConfigImpl
import app.factory.Factory
import app.requests.ConfiguredRequest
import app.scope.ScopeHolder

class ConfiguredClientFactory(
    config: ClientConfigImpl
) : Factory<PreparableRequest> {

    /**
     * Exposed only as the ClientConfig interface, although the constructor requires a
     * ClientConfigImpl.
     */
    val config: ClientConfig = config

    override fun create(): PreparableRequest {
        val coroutineScope = ScopeHolder.instance().scope
        val chatApi = ChatApiService.instance().chatApi
        return ConfiguredRequest(config, chatApi, coroutineScope)
    }

}
