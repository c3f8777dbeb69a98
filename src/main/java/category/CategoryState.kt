package category

import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Success.initialCategoryIndex defaults to 0, but fetchCategoryL1 sets it to -1 when no category
 * matches the requested ID.
 */
sealed class CategoryState {
    /**
     * Category data currently fetching progress.
     */
    object Loading : CategoryState()

    /**
     * Category data is fetch successfully.
     */
    data class Success(
        val categories: List<CategoryDataModel> = listOf(),
        val initialCategoryIndex: Int = 0,
    ) : CategoryState()

    /**
     * Category is fetch error.
     */
    data class Fail(val error: Throwable) : CategoryState()

    /**
     * Idle state for category.
     */
    object Idle : CategoryState()
}
