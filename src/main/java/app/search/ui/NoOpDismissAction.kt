/*
 * Parameterless callback with no effect, the default for onDismiss below.
 */
package app.search.ui

object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
