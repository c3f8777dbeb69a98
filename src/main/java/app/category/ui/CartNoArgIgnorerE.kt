/*
 * Empty no-argument callback, so invoking it any number of times changes nothing.
 */
package app.category.ui

internal object CartNoArgIgnorerE : () -> Unit {
    override fun invoke() {}
}
