/*
 * Builds the CategoryListUseCase from the Koin scope, taking its dispatcher from BaseDispatchers
 * and its category repository from CatalogueService.
 */
package app.cart.di

import app.dispatchers.BaseDispatchers
import app.discount.CategoryListUseCase
import app.product.remote.CatalogueService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartRepositoryDefinition {
    operator fun invoke(scope: Scope, params: ParametersHolder): CategoryListUseCase {
        // If either dependency is missing from the graph, scope.get throws when the single is
        // first created.
        return CategoryListUseCase(
            dispatcher = scope.get<BaseDispatchers>().dispatcher(),
            categoryRepository = scope.get<CatalogueService>()
        )
    }
}
