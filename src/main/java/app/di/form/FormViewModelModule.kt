/*
 * Builds a Koin module by hand through internal Koin API, registering one factory definition for
 * SearchProductViewModel. The suppressed visibility errors are what let this file call those
 * internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.form

import app.search.productlist.SearchProductViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

object FormViewModelModule {
    /**
     * Factory kind means each request gets a fresh instance built by FormViewModelInitializer.
     */
    val module = Module().also {
        val rootScope = ScopeRegistry.rootScopeQualifier
        // Uses the root scope, a null qualifier and a factory, like
        // ChatHistoryViewModel.
        it.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SearchProductViewModel::class, null, FormViewModelInitializer(), Kind.Factory)))
    }
}
