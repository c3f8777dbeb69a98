/*
 * Stateless parameterless callback with an empty body, so calling it has no effect.
 */
package app.category.ui

internal object EmptyActionF : Function0<Unit> {
    override fun invoke() {}
}
