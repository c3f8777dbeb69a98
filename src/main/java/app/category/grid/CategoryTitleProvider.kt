/*
 * Maps a list index to the id of the category at that index in the success state.
 */
package app.category.grid

import category.CategoryState
import util.orZero

class CategoryTitleProvider(
    private val state: CategoryState.Success?
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        // A null state means any index throws.
        val categories = state?.categories ?: emptyList()
        val category = categories[index]
        return category.categoryId.orZero()
    }
}
