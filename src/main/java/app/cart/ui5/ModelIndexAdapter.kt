/*
 * Forwards the index unchanged, but replaces the model with model.copy(index).
 */
package app.cart.ui5

import cart.IndexedItemModel

class ModelIndexAdapter(private val onModel: Function2<Int, IndexedItemModel, Unit>) :
    Function2<Int, IndexedItemModel, Unit> {
    override fun invoke(intValue: Int, model: IndexedItemModel) {
        onModel.invoke(intValue, model.copy(intValue))
    }
}
