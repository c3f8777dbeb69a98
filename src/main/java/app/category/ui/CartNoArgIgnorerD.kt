/*
 * Calling this zero-argument singleton performs no work and returns Unit.
 */
package app.category.ui

internal object CartNoArgIgnorerD : () -> Unit {
    override fun invoke() {}
}
