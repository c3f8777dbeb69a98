@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.viewmodel

import a3.j_2
import app.chat.ChatDraftViewModel
import app.chat.ChatHistoryViewModel
import app.chat.ChatInputViewModel
import app.chat.ChatViewModel
import app.util.StringJoiner
import org.koin.core.registry.ScopeRegistry

object ViewModelModule {
    val module = j_2.o {
        // All four definitions use this root scope, a null qualifier and the same trailing 2.
        val rootScope = ScopeRegistry.rootScopeQualifier
        // ChatHistoryViewModel and ChatDraftViewModel go through StringJoiner.register. The other
        // two go through a(pd0.a_2(...)).
        StringJoiner.register(nd0.a_2(rootScope, ChatHistoryViewModel::class, null, OrderViewModelInitializer(), 2), it)
        it.a(pd0.a_2(nd0.a_2(rootScope, ChatViewModel::class, null, HomeViewModelInitializer, 2)))
        it.a(pd0.a_2(nd0.a_2(rootScope, ChatInputViewModel::class, null, ProfileViewModelInitializer(), 2)))
        StringJoiner.register(nd0.a_2(rootScope, ChatDraftViewModel::class, null, WalletViewModelInitializer(), 2), it)
    }
}
