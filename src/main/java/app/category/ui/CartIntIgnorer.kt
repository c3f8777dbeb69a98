/*
 * Int callback object whose invoke ignores the position and returns immediately.
 */
package app.category.ui

internal object CartIntIgnorer : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
