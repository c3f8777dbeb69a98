@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.viewmodel

import app.chat.ChatDraftViewModel
import app.chat.ChatHistoryViewModel
import app.chat.ChatInputViewModel
import app.chat.ChatViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi

object ViewModelModule {
    val module = Module().also {
        // All four definitions use this root scope, a null qualifier and the same trailing 2.
        val rootScope = ScopeRegistry.rootScopeQualifier
        it.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ChatHistoryViewModel::class, null, OrderViewModelInitializer(), 2)))
        it.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ChatViewModel::class, null, HomeViewModelInitializer, 2)))
        it.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ChatInputViewModel::class, null, ProfileViewModelInitializer(), 2)))
        it.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ChatDraftViewModel::class, null, WalletViewModelInitializer(), 2)))
    }
}
