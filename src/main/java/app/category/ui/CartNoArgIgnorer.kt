/*
 * Zero-argument function object whose invoke does nothing and returns Unit.
 */
package app.category.ui

internal object CartNoArgIgnorer : () -> Unit {
    override fun invoke() {}
}
