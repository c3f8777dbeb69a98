package app.di.form

import app.search.productlist.SearchProductViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

class FormViewModelInitializer : Function2<h, a_2, SearchProductViewModel> {
    /**
     * Named arguments match the four dependencies by name. parameters is not used.
     */
    override fun invoke(scope: h, parameters: a_2): SearchProductViewModel = SearchProductViewModel(
        keywordRepository = scope.get(),
        autoCompleteSource = scope.get(),
        productDataSource = scope.get(),
        appPreferences = scope.get()
    )
}
