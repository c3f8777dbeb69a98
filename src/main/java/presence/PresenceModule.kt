package presence

import org.koin.dsl.module

/** Online presence of the chat; nothing the code asks for yet. */
object PresenceModule {
    val presenceModule = module {
    }
}
