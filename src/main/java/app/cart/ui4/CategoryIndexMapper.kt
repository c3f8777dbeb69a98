package app.cart.ui4

import app.productcategory.async.CategoriesLoadState.CategoriesLoadSuccess
import util.orZero

/**
 * `(Int) -> Int` — maps a category index to an id of that category: the
 * sub-category id unless [index] is `-1`, then the category id; `0` when missing.
 */
internal class CategoryIndexMapper(
    private val index: Int?,
    private val state: CategoriesLoadSuccess,
) : (Int) -> Int {

    /**
     * A null index is not -1, so it uses the sub-category id. An idx past the list end gives 0.
     */
    override fun invoke(idx: Int): Int {
        return if (index != -1) {
            state.categories.getOrNull(idx)?.subCategoryId.orZero()
        } else {
            state.categories.getOrNull(idx)?.categoryId.orZero()
        }
    }
}
