/*
 * Singleton matching the nine-parameter cart-change callback, which adds a CategoryDataModel click
 * source to the eight-parameter form before the three flags and nullable position.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

internal object ChangeCartNineArgAction :
    (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int?) -> Unit {

    /**
     * Nothing is read, so a null position or any flag combination leads to the same empty result.
     */
    override fun invoke(
        productId: String,
        changeCartParam: ChangeCartParam,
        products: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        clicksource: CategoryDataModel,
        isChannelFour: Boolean,
        skipScrollLastItem: Boolean,
        isSearchBar: Boolean,
        position: Int?
    ) {
        // Silent no-op.
    }
}
