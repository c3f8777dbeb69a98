/*
 * A singleton callback that takes a cart change parameter and a loyalty product and ignores both.
 */
package app.cart.ui2

import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel

internal object NoOpCartProductAction :
    Function2<ChangeCartParam, ProductModel, Unit> {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductModel
    ) {
    }
}
