package infra

import org.koin.dsl.module

/** Network infrastructure beyond the shared clients of http.HttpModule; nothing the code asks for yet. */
object NetworkInfraModule {
    val networkInfraModule = module {
    }
}
