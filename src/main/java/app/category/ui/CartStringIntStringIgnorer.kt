/*
 * Takes a pwpId, an Int discountType and a pwpName, and ignores all three.
 */
package app.category.ui

internal object CartStringIntStringIgnorer : (String, Int, String) -> Unit {
    override fun invoke(pwpId: String, discountType: Int, pwpName: String) {}
}
