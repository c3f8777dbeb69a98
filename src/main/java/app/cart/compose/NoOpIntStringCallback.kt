/*
 * Ignores an index and a string; WeightRow's default onLinkClick.
 */
package app.cart.compose

object NoOpIntStringCallback :
    (Int, String) -> Unit {
    override fun invoke(
        p1: Int,
        p2: String
    ) {
    }
}
