/*
 * Reports whether a category entry's key has the mode name "Lainnya", with case ignored, and a
 * flocTypes value of exactly 4. Either mismatch gives false.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

class IsOtherCategoryCheck(
    private val categoryEntry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val mode = categoryEntry.key
        return mode.modeName.equals(
            "Lainnya",
            ignoreCase = true
        ) && mode.flocTypes == 4
    }
}
