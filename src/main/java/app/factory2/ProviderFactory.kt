/*
 * Builds a ProviderRequest on each create() call from the scope, SDK holder and chat API obtained
 * through their instance() accessors at call time; no constructor state is kept.
 */
package app.factory2

import app.api.ChatApiService
import chat.request.PreparableRequest
import app.factory.Factory
import app.requests.ProviderRequest
import app.scope.ScopeHolder
import app.sdk.SdkHolder

class ProviderFactory : Factory<PreparableRequest> {

    override fun create(): PreparableRequest {
        val coroutineScope = ScopeHolder.instance().scope
        val sdkHolder = SdkHolder.instance()
        val chatApi = ChatApiService.instance().chatApi
        // Argument order differs from the config-based factories: scope first, then the SDK
        // holder, then the chat API.
        return ProviderRequest(coroutineScope, sdkHolder, chatApi)
    }

}
