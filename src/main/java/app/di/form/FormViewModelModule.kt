@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.form

import a3.j_2
import app.search.productlist.SearchProductViewModel
import app.util.StringJoiner
import org.koin.core.registry.ScopeRegistry

object FormViewModelModule {
    val module = j_2.o {
        val rootScope = ScopeRegistry.rootScopeQualifier
        // Uses the root scope, a null qualifier and StringJoiner.register, like
        // ChatHistoryViewModel.
        StringJoiner.register(nd0.a_2(rootScope, SearchProductViewModel::class, null, FormViewModelInitializer(), 2), it)
    }
}
