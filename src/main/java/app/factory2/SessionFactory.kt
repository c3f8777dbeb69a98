/*
 * Builds a SessionRequest on each create() call from the coroutine scope and chat API looked up at
 * call time; the factory holds no state of its own.
 */
package app.factory2

import app.api.ChatApiService
import chat.request.PreparableRequest
import app.factory.Factory
import app.requests.SessionRequest
import app.scope.ScopeHolder

class SessionFactory : Factory<PreparableRequest> {

    override fun create(): PreparableRequest {
        val coroutineScope = ScopeHolder.instance().scope
        val chatApi = ChatApiService.instance().chatApi
        return SessionRequest(coroutineScope, chatApi)
    }

}
