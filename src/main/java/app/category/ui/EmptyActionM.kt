/*
 * Parameterless stateless callback; its empty body makes every call a no-op.
 */
package app.category.ui

internal object EmptyActionM : Function0<Unit> {
    override fun invoke() {}
}
