/*
 * Accepts an integer, product data and campaign content, and performs no action with any of them.
 */
package app.cart.ui2

import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.product.model.ProductDataModel

internal object NoOpProductContentActionB :
    Function3<Int, ProductDataModel, Content, Unit> {
    override fun invoke(p0: Int, p1: ProductDataModel, p2: Content) {
    }
}
