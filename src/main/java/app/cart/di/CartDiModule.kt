/*
 * Registers the Koin definitions for the category screens: one shared CategoryListUseCase, a
 * factory for the discount builder, and two category view models. Each view model gets its
 * dependencies from the graph through get().
 */
package app.cart.di

import category.ProductCategoryViewModel
import category.SubCategoryViewModel
import app.discount.CategoryListUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object CartDiModule {
    val module: Module = module {

        // Registered under CategoryListUseCase, so every request for that type gets this one
        // instance, which is built on first use.
        single<CategoryListUseCase> {
            CartRepositoryDefinition(this, it)
        }

        // A factory runs on each request, but the definition returns the DiscountInfoBuilder
        // object, so every request gets that same object.
        factory {
            CartUseCaseDefinition(this, it)
        }

        viewModel {
            ProductCategoryViewModel(
                dispatcherProvider = get(),
                favoriteRepository = get(),
                categoryRepository = get(),
                fetchCategoryListUseCase = get(),
                preference = get()
            )
        }

        viewModel {
            SubCategoryViewModel(
                dispatchers = get(),
                productRepository = get(),
                preference = get()
            )
        }

    }
}
