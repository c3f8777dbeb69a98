/*
 * Registers four chat view models as Koin factories in one module, each built by its own
 * initializer, through Koin's internal API with visibility checks suppressed.
 */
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

object ViewModelModule {
    /**
     * Each indexPrimaryType call indexes a definition under its view model class, so asking for
     * that class runs the paired initializer and returns a new instance.
     */
    val module = Module().also {
        // All four definitions use this root scope, a null qualifier and Kind.Factory.
        val rootScope = ScopeRegistry.rootScopeQualifier
        it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChatHistoryViewModel::class, null, OrderViewModelInitializer(), Kind.Factory)))
        // HomeViewModelInitializer is an object, so that single instance is passed; the other
        // initializers are constructed here.
        it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChatViewModel::class, null, HomeViewModelInitializer, Kind.Factory)))
        it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChatInputViewModel::class, null, ProfileViewModelInitializer(), Kind.Factory)))
        it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChatDraftViewModel::class, null, WalletViewModelInitializer(), Kind.Factory)))
    }
}
