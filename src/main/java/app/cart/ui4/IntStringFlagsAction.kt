/*
 * Same four-argument shape as IntStringBoolAction; each call leaves all arguments unread.
 */
package app.cart.ui4

internal object IntStringFlagsAction : (Int, String, Boolean, Boolean) -> Unit {
    override fun invoke(categoryId: Int, categoryName: String, isExpanded: Boolean, hasChildren: Boolean) {
        // Silent no-op
    }
}
