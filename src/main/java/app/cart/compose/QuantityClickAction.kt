/*
 * Calls onCus with true, the position and the category id when isTwentyOne is true and the tab is
 * unselected; otherwise it calls onQuantityChange.
 */
package app.cart.compose

import app.dlp.ui.CategoryItem

internal class QuantityClickAction(val item: CategoryItem,val selected: Boolean, val onQuantityChange: (Int,Int) -> Unit, val position: Int, val onCus: (Boolean,Int,Int) -> Unit): () -> Unit {
    override fun invoke() {
        // A null isTwentyOne counts as false here.
        if (item.isTwentyOne == true && !selected) {
            onCus(true, position, item.categoryId)
        } else {
            onQuantityChange(position, item.categoryId)
        }
    }

}
