/*
 * A singleton with the same five-argument shape as CartChangeHandler that ignores every argument.
 * Passing it in place of the handler leaves the cart and analytics untouched.
 */
package app.cart.ui2

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics

internal object NoOpChangeCartAction : Function5<String,ChangeCartParam,ProductWeightDataModel,Boolean,ChangeCartParamAnalytics,Unit> {
    override fun invoke(
        p1: String,
        p2: ChangeCartParam,
        p3: ProductWeightDataModel,
        p4: Boolean,
        p5: ChangeCartParamAnalytics
    ) {
    }
}
