/*
 * Returns a new mutable list of cart models mapped through toCartModel, taken from the first list
 * when useFirstList is true and from the second otherwise.
 */
package app.cart.ui4

import kotlinx.collections.immutable.ImmutableList
import app.util.compare.toCartModel
import com.fendavel.shop.data.cart.model.CartDataModel

class ConditionalCartListProvider(
    private val useFirstList: Boolean,
    private val firstCartModels: ImmutableList<CartDataModel>,
    private val secondCartModels: ImmutableList<CartDataModel>
) : () -> MutableList<CartDataModel> {
    override fun invoke() = if (useFirstList) {
        firstCartModels.map { toCartModel(it) }.toMutableList()
    } else {
        secondCartModels.map { toCartModel(it) }.toMutableList()
    }
}
