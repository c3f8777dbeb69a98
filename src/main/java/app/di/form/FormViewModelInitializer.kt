/*
 * Builds a SearchProductViewModel for Koin by pulling its four dependencies from the given scope.
 */
package app.di.form

import app.search.productlist.SearchProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FormViewModelInitializer : Function2<Scope, ParametersHolder, SearchProductViewModel> {
    /**
     * The parameters holder goes unused; each named argument is resolved by its declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchProductViewModel = SearchProductViewModel(
        popularRepository = scope.get(),
        autoCompleteRepository = scope.get(),
        productRepository = scope.get(),
        preference = scope.get()
    )
}
