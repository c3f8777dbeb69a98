/*
 * Builds a new immutable list on each call by mapping every source cart model through toCartModel;
 * the source list is left as it is.
 */
package app.cart.ui4

import kotlinx.collections.immutable.ImmutableList
import app.util.collection.toImmutableList
import app.util.compare.toCartModel
import com.fendavel.shop.data.cart.model.CartDataModel

class CartModelListProvider(
    private val cartModelsSource: ImmutableList<CartDataModel>
) : () -> ImmutableList<CartDataModel> {
    override fun invoke(): ImmutableList<CartDataModel> =
        cartModelsSource.map { toCartModel(it) }.toImmutableList()
}
