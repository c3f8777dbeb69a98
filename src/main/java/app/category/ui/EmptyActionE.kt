/*
 * Singleton no-argument action whose invocation does nothing and returns Unit.
 */
package app.category.ui

internal object EmptyActionE : Function0<Unit> {
    override fun invoke() {}
}
