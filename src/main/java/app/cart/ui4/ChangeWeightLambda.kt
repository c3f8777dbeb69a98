/*
 * Adapts a six-argument weight-change callback to the eight-argument action it wraps, filling the
 * extra arguments from values captured at construction.
 */
package app.cart.ui4

import app.product.ui.ImmutableData
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

class ChangeWeightLambda(
    private val action: Function8<String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int, Unit>,
    private val pos: Int,
    private val category: ImmutableData<CategoryDataModel>
) : (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        p2: ChangeCartParam,
        p3: ProductWeightDataModel,
        p4: ProductUiModel,
        p5: Boolean,
        p6: Boolean
    ) {
        // The product is copied with remainingQty set to pos, the seventh argument is always
        // false, and categoryId is read from category.value on each call.
        action(p1, p2, p3, p4.copy(remainingQty = pos), p5, p6, false, category.value.categoryId)
    }
}
