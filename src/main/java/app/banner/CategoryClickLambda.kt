/*
 * Forwards each CategoryDataModel it receives straight to onCategoryClick, for use where a
 * one-argument function is expected.
 */
package app.banner

import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Lambda

class CategoryClickLambda(private val onCategoryClick: (CategoryDataModel) -> Unit) :
    Lambda<Unit>(1),
    Function1<CategoryDataModel, Unit> {
    override fun invoke(item: CategoryDataModel) {
        val category = item
        onCategoryClick(category)
    }
}
