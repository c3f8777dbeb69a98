/*
 * Takes a category id, name and two flags; invoke reads none.
 */
package app.cart.ui4

internal object IntStringBoolAction : (Int, String, Boolean, Boolean) -> Unit {
    override fun invoke(categoryId: Int, categoryName: String, isExpanded: Boolean, canExpand: Boolean) {
        // Silent.
    }
}
