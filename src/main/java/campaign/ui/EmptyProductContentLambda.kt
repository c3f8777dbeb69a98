/*
 * One shared no-op matching the onProductChange type used by the Pwp wrappers, usable where
 * product changes should be ignored.
 */
package campaign.ui

import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.product.model.ProductDataModel

internal object EmptyProductContentLambda :
    Function3<Int, ProductDataModel, Content, Unit> {
    override fun invoke(
        index: Int,
        product: ProductDataModel,
        content: Content
    ) {
        // no-op
    }
}
