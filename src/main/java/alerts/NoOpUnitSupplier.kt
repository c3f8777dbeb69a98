/*
 * A parameterless function object that performs no work and simply returns Unit.
 */
package alerts

object NoOpUnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
