/*
 * No-argument singleton action that performs nothing when invoked and returns Unit.
 */
package app.category.ui

internal object EmptyActionL : Function0<Unit> {
    override fun invoke() {}
}
