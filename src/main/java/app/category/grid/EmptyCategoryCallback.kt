/*
 * Category callback that ignores its argument, a default for when clicks need no handling.
 */
package app.category.grid

import com.fendavel.shop.data.product.model.CategoryDataModel

internal object EmptyCategoryCallback : (CategoryDataModel) -> Unit {
    override fun invoke(p1: CategoryDataModel) = Unit
}
