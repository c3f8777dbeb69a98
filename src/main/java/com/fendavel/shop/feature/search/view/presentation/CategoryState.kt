/*
 * Category loading lifecycle: idle, loading and empty singletons, then a loaded state carrying the
 * fetched category list.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.search.popular.model.CategoryModel

sealed class CategoryState {
    object CategoryIdle : CategoryState()

    object CategoryLoading : CategoryState()

    object CategoryEmpty : CategoryState()

    class CategoryLoaded(val data: List<CategoryModel>) : CategoryState()
}
