package reply

import org.koin.dsl.module

/** Chat replies; nothing the code asks for yet. */
object ReplyModule {
    val replyModule = module {
    }
}
