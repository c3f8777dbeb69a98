/*
 * Registers a Koin module that binds UserSession to one shared UserSessionImpl.
 */
package app.di.chat

import session.UserSession
import org.koin.dsl.module
import usersession.UserSessionImpl

object ChatModule {

    @JvmField
    val chatModule = module {
        single<UserSession> { UserSessionImpl(get()) }
    }
}
