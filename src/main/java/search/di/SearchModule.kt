/*
 * Koin module that registers the search view model through SearchViewModelFactory.
 */
package search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchModule = module {
    viewModel(definition = SearchViewModelFactory)
}
