package app.banner

import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Lambda

object CategoryItemKeyLambda : Lambda<String>(2), Function2<Int, CategoryDataModel, String> {
    /**
     * The key is the position, a hyphen, then categoryId. For example, position 1 with id 23
     * gives 1-23.
     */
    override fun invoke(position: Int, item: CategoryDataModel): String {
        val index = position
        val category = item
        return "$index-${category.categoryId}"
    }
}
