/*
 * (ChangeCartParam, ProductWeightDataModel) -> Unit singleton whose empty invoke discards both the
 * change parameter and the weight model.
 */
package app.category.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightChangeIgnorer2 : (ChangeCartParam, ProductWeightDataModel) -> Unit {
    override fun invoke(param: ChangeCartParam, weight: ProductWeightDataModel) {}
}
