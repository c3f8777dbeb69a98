/*
 * Callback receiving a ChangeCartParam and a ProductWeightDataModel whose invoke reads neither and
 * returns Unit, so calls change nothing.
 */
package app.category.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightChangeIgnorer : (ChangeCartParam, ProductWeightDataModel) -> Unit {
    override fun invoke(param: ChangeCartParam, weight: ProductWeightDataModel) {}
}
