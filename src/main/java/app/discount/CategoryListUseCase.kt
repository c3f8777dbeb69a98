/*
 * Loads a channel's category list on the injected dispatcher. It returns the whole catalogue if
 * that catalogue contains the requested category, and otherwise the sub-category list if that list
 * contains it. findCategoryPosition searches parents and their children, and invoke uses only
 * whether a match was found, not the indices.
 */
package app.discount

import app.product.remote.CatalogueService
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoryListUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val categoryRepository: CatalogueService,
) {
    // Returns (parent index, child index) of the category, or (-1, -1) when it is not found
    private fun findCategoryPosition(
        data: List<CategoryDataModel>,
        categoryId: Int
    ): Pair<Int, Int> {
        for ((index, category) in data.withIndex()) {
            // Check if the parent category matches
            if (category.categoryId == categoryId) {
                return Pair(index, -1)
            }
            // Check if there are child categories and if any match
            val childCategories = category.categoryChilds
            if (childCategories != null) {
                // Nulls are dropped before indexing, so childIndex counts only non-null children:
                // with children [null, A, B], B is reported at 1.
                for ((childIndex, child) in childCategories.filterNotNull().withIndex()) {
                    if (child.categoryId == categoryId) {
                        return Pair(index, childIndex)
                    }
                }
            }
        }
        return Pair(-1, -1)
    }

    suspend operator fun invoke(categoryId: Int, channelId: Int): Result<List<CategoryDataModel>> {
        return withContext(dispatcher) {
            val categories = mutableListOf<CategoryDataModel>()
            // Both requests run one after the other before either result is inspected, so the
            // sub-category call is made even when the catalogue already holds the id.
            val resultCatalogue = categoryRepository.getCatalogue(channelId)
            val resultSubCategory = categoryRepository.getSubCategories(channelId)
            // A failed catalogue returns its error without looking at sub-categories. A null
            // catalogue content, or one without the id, falls through to the sub-category result.
            resultCatalogue.fold(
                onSuccess = { catalogueData ->
                    catalogueData.content?.let { catalogue ->
                        val (parentIndex, childIndex) = findCategoryPosition(
                            catalogue,
                            categoryId
                        )
                        // A child match also sets parentIndex, so this is true exactly when the id
                        // was found somewhere in the catalogue.
                        if (parentIndex > -1 || childIndex > -1) {
                            categories.addAll(catalogue)
                            return@withContext Result.success(categories)
                        }
                    }
                    resultSubCategory.fold(
                        onSuccess = { subCategoryData ->
                            val category = subCategoryData.content
                            val (parentIndex, childIndex) = findCategoryPosition(
                                category,
                                categoryId
                            )
                            if (parentIndex > -1 || childIndex > -1) {
                                // If neither list contains the id, the result is still a success,
                                // holding an empty list.
                                categories.addAll(category)
                            }
                            Result.success(categories)
                        },
                        onFailure = { Result.failure(it) }
                    )
                },
                onFailure = { Result.failure(it) }
            )
        }
    }
}
