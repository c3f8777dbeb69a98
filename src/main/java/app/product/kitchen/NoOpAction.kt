/*
 * Singleton () -> Unit that does nothing when invoked.
 */
package app.product.kitchen

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
