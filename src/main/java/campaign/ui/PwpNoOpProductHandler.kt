package campaign.ui

import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.product.model.ProductDataModel

/**
 * No-op handler for product callbacks; ignores its arguments.
 */
internal object PwpNoOpProductHandler : (Int, ProductDataModel, Content) -> Unit {
    /**
     * All three arguments are ignored, so calls have no effect.
     */
    override fun invoke(p1: Int, p2: ProductDataModel, p3: Content) = Unit
}
