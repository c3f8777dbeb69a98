@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.form

import app.search.productlist.SearchProductViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi

object FormViewModelModule {
    val module = Module().also {
        val rootScope = ScopeRegistry.rootScopeQualifier
        // Uses the root scope, a null qualifier and a factory, like
        // ChatHistoryViewModel.
        it.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, SearchProductViewModel::class, null, FormViewModelInitializer(), 2)))
    }
}
