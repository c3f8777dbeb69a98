/*
 * No-argument callback singleton where each call returns immediately without side effects.
 */
package app.category.ui

internal object CartNoArgIgnorerB : () -> Unit {
    override fun invoke() {}
}
