/*
 * Loads the category list for a catalogue, adding the sub-category list only when the wanted
 * categoryId is found there. findCategoryPosition searches a list's top-level entries and their
 * non-null children. fetchCategories uses it to decide whether to return right after the catalogue
 * request. A catalogueId of 0 switches both requests to their default or all-categories forms.
 */
package app.product.category

import app.product.remote.CatalogueService
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchCategoryListUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val categoryRepository: CatalogueService
) {

    /**
     * Returns the index of the matching category and the index of the matching child,
     * -1 where there is no match.
     */
    private fun findCategoryPosition(
        categories: List<CategoryDataModel>,
        categoryId: Int
    ): Pair<Int, Int> {
        categories.forEachIndexed { index, category ->

            if (category.categoryId == categoryId) {
                // This return exits findCategoryPosition itself, so the first match in list order
                // wins and a parent is checked before its children.
                return index to -1
            }

            // childIndex counts only non-null children, so it can differ from the child's position
            // in the raw categoryChilds list.
            category.categoryChilds?.filterNotNull()?.forEachIndexed { childIndex, child ->
                if (child.categoryId == categoryId)
                    return index to childIndex
            }
        }

        return -1 to -1
    }

    suspend fun fetchCategories(categoryId: Int, catalogueId: Int): Result<List<CategoryDataModel>> =
        withContext(dispatcher) {

            val categoryList = arrayListOf<CategoryDataModel>()

            // Both requests are made before either result is checked.
            val catalogueCall = if (catalogueId != 0) {
                categoryRepository.getCatalogue(catalogueId)
            } else {
                categoryRepository.getCatalogueDefault()
            }

            val subCategoriesCall = if (catalogueId != 0) {
                categoryRepository.getSubCategories(catalogueId)
            } else {
                categoryRepository.getAllCategories()
            }

            // A failed catalogue call fails the whole result, even if the sub-category call
            // succeeded.
            val catalogueCallFailed = catalogueCall.exceptionOrNull()
            if (catalogueCallFailed != null) {
                return@withContext Result.failure(catalogueCallFailed)
            }

            val dataCatalogue = catalogueCall.getOrThrow().content
            // A match in the catalogue returns the catalogue alone. Without a match, the catalogue
            // is still kept and the sub-categories are checked next.
            if (dataCatalogue != null) {
                val categoryPosition = findCategoryPosition(dataCatalogue, categoryId)
                if ((categoryPosition.first > -1) || (categoryPosition.second > -1)) {
                    categoryList.addAll(dataCatalogue)
                    return@withContext Result.success(categoryList)
                } else {
                    categoryList.addAll(dataCatalogue)
                }
            }

            val subCategoriesCallFailed = subCategoriesCall.exceptionOrNull()
            // This failure discards any catalogue categories already gathered.
            if (subCategoriesCallFailed != null) {
                return@withContext Result.failure(subCategoriesCallFailed)
            }

            val category = subCategoriesCall.getOrThrow()
            val subCategoryPosition = findCategoryPosition(category.content, categoryId)
            // Sub-categories are appended only if they contain categoryId. With no match anywhere,
            // the result holds just the catalogue, or is empty when its content was null.
            if ((subCategoryPosition.first > -1) || (subCategoryPosition.second > -1)) {
                categoryList.addAll(category.content)
            }

            return@withContext Result.success(categoryList)

        }

}
