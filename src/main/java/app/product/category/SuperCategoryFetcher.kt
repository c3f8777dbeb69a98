/*
 * Finds the page of categories that contains a given category id, first in the catalogue products
 * and then in the category list, and returns that page as a `Result`. Both sources are read
 * through `CatalogueService` with the same page and size, and both go through
 * `findCategoryIndices` to look for the id. A failed catalogue call ends the search at once. If
 * neither page holds the id, the catalogue page is returned.
 */
package app.product.category

import app.product.remote.CatalogueService
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.model.CategoryListModel
import com.fendavel.shop.data.product.model.CatalogueDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SuperCategoryFetcher(private val dispatcher: CoroutineDispatcher,
                           private val categoryRepository: CatalogueService) {

    /**
     * Checks top-level categories in list order, and each one's children before moving to the
     * next, so the first match found wins. The result is (superIndex, -1) for a top-level match,
     * (superIndex, childIndex) for a child match, and (-1, -1) when nothing matches.
     */
    private fun findCategoryIndices(categoryDataModels: List<CategoryDataModel>, categoryId: Int): Pair<Int, Int> {
        categoryDataModels.forEachIndexed { superCategoryIndex, categoryDataModel ->
            if (categoryDataModel.categoryId == categoryId) {
                return Pair(superCategoryIndex, -1)
            }

            // The child index is counted after nulls are dropped: with children [null, X] and X
            // matching, the result is (i, 0), not (i, 1).
            categoryDataModel.categoryChilds?.filterNotNull()?.forEachIndexed { subCategoryIndex, subCategory ->
                if (subCategory.categoryId == categoryId) {
                    return Pair(superCategoryIndex, subCategoryIndex)
                }
            }
        }

        return Pair(-1, -1)
    }

    /**
     * Runs both service calls on `dispatcher`. A catalogue failure is returned before the category
     * list is requested. A category-list failure is returned as that call's failure.
     */
    suspend fun fetchSuperCategories(
        categoryId: Int,
        page: Int,
        size: Int,
        refresh: Boolean
    ): Result<List<CategoryDataModel>> =
        withContext(dispatcher) {
            val existingData = mutableListOf<CategoryDataModel>()
            val fullData = mutableListOf<CategoryDataModel>()

            // Fetch data from catalogue - products
            categoryRepository.getCatalogueProducts(page, size, refresh).onSuccess { pagingCatalogues ->
                val categoryDataModels = pagingCatalogues.content

                // Null content skips the search and leaves `fullData` empty, so the method goes on
                // to the category list.
                categoryDataModels?.let {
                    // Find category index from the response
                    val categoryIndex = findCategoryIndices(categoryDataModels, categoryId)

                    fullData.addAll(categoryDataModels)

                    // Any match has a first index above -1, so this test is true for both
                    // top-level and child matches.
                    if (categoryIndex.first > -1 || categoryIndex.second > -1) {
                        existingData.addAll(categoryDataModels)
                        return@withContext Result.success(existingData)
                    }
                }
            }.onFailure { return@withContext Result.failure(it) }

            // Fetch data from category
            categoryRepository.getCategoryListPage(page, size).fold(
                onSuccess = { pagingCategoryLists ->
                    val superCategories = pagingCategoryLists.content

                    val categoryIndex = findCategoryIndices(superCategories, categoryId)

                    if (categoryIndex.first > -1 || categoryIndex.second > -1) {
                        existingData.addAll(superCategories)
                        Result.success(existingData)
                    } else if (existingData.isNotEmpty()) {
                        Result.success(existingData)
                    } else {
                        // Neither source holds the id, so the catalogue page is returned; it is an
                        // empty list if that page's content was null.
                        Result.success(fullData)
                    }
                },
                onFailure = { Result.failure(it) }
            )
        }
}
