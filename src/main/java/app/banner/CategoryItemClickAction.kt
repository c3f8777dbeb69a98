/*
 * Binds one category to onClick, so the pair can be invoked later as a no-argument action.
 */
package app.banner

import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Lambda

class CategoryItemClickAction(
    private val onClick: (CategoryDataModel) -> Unit,
    private val category: CategoryDataModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick(category)
    }
}
