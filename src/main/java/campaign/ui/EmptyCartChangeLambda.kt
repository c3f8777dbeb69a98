/*
 * Gives one shared, stateless callback with the same five-argument shape as the onChangeCart type
 * used by the Pwp wrappers. Because it is an object, passing it anywhere needs no new allocation.
 */
package campaign.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics

internal object EmptyCartChangeLambda :
    Function5<String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics, Unit> {
    override fun invoke(
        product: String,
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        isIncrease: Boolean,
        analytic: ChangeCartParamAnalytics
    ) {
        // no-op
    }
}
