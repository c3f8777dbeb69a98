/*
 * Provides a cart-change callback of the five-argument shape that takes no action on any input.
 */
package campaign.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics

/**
 * No-op lambda that does nothing when called.
 */
internal object PwpNoOpChangeHandler : (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit {
    /**
     * Returns Unit at once, so passing this object causes no cart change.
     */
    override fun invoke(
        p1: String,
        p2: ChangeCartParam,
        p3: ProductWeightDataModel,
        p4: Boolean,
        p5: ChangeCartParamAnalytics
    ) = Unit
}
