/*
 * Zero-argument click handler that calls onClick with the category it was built with.
 */
package app.banner

import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Lambda

class CategoryClickAction(
    private val onClick: (CategoryDataModel) -> Unit,
    private val category: CategoryDataModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick(category)
    }
}
