/*
 * Parameterless callback with no effect, the default for onRetry below.
 */
package app.search.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
