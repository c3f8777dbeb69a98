/*
 * Hands a product grid its item content when invoked with an r0_2 scope. It passes the product
 * count, a ListItemGetter over the products, and a LoyaltyItemsBuilder wrapped by b_2.c that holds
 * both counts, both callbacks and the index range.
 */
package app.loyalty.ui

import b1.b_2
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import d0.r0_2
import app.collections.a_2
import ui.model.ProductUiModel

class ProductGridContent(
    private val products: a_2<ProductModel>,
    private val firstCount: Int?,
    private val secondCount: Int?,
    private val onModify: (CartModifyModel, Loyalty) -> Unit,
    private val onItemClick: (ProductUiModel) -> Unit,
    private val startIndex: Int,
    private val endIndex: Int
) : Function1<r0_2, Unit> {
    override fun invoke(scope: r0_2) {
        // The two nulls fill the second and third arguments, so the item count passed always
        // equals products.size.
        scope.d(
            products.size,
            null,
            null,
            ListItemGetter(products),
            b_2.c(
                1229287273, LoyaltyItemsBuilder(
                    products, firstCount, secondCount, onModify, onItemClick,
                    startIndex, endIndex
                ), true
            )
        )
    }
}
