/*
 * Parameterless callback with no effect, the default for onSubmit below.
 */
package app.search.ui

object NoOpSubmitAction : () -> Unit {
    override fun invoke() = Unit
}
