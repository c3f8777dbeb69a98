package session.di

import app.behavior.BehavioralAttributesUtility
import app.session3.SessionTimer
import org.koin.dsl.module

/** The session timing the app measures from start to checkout. */
object SessionModule {
    val sessionModule = module {
        single<BehavioralAttributesUtility> { SessionTimer(get()) }
    }
}
