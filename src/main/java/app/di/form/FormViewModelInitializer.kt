package app.di.form

import app.search.productlist.SearchProductViewModel
import sd0.a_2
import vd0.h

class FormViewModelInitializer : Function2<h, a_2, SearchProductViewModel> {
    /**
     * Named arguments match the four dependencies by name. parameters is not used.
     */
    override fun invoke(scope: h, parameters: a_2): SearchProductViewModel = SearchProductViewModel(
        popularRepository = scope.scope.get(),
        autoCompleteRepository = scope.scope.get(),
        productRepository = scope.scope.get(),
        preference = scope.scope.get()
    )
}
