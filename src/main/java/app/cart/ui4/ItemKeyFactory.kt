/*
 * Combines the index with the list's hash, so equal lists at different positions still get
 * different keys.
 */
package app.cart.ui4

object ItemKeyFactory : (Int, List<*>) -> String {
    override fun invoke(index: Int, item: List<*>): String {
        return "$index-${item.hashCode()}"
    }
}
